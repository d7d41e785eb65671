package com.renlerel.lovedp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import core.app.model.CategoryItem;

/**
 * The wallpaper lists: the Latest, Trending and Categories pages, and the Trending list and
 * Category screens, against the content server.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperListsTest {
    static final String LATEST_PAGE = "I".repeat(14) + "A" + "I".repeat(12) + "A";
    static final String REFRESH_HINT = "Please refresh page. Some error occured";

    App app;
    /** The requests the app's queue has finished, in order. */
    final List<Request<?>> sent = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = Harness.app();
        app.getRequestQueue().addRequestFinishedListener(sent::add);
    }

    // The Latest page shows the newest wallpapers in two columns under the banner slider,
    // with ad rows and a loading row; a tap opens the wallpaper full screen.
    @Test
    public void latestPageShowsNewestWallpapersAndOpensOne() throws Exception {
        MainActivity main = Harness.launch(new Intent());
        RecyclerView list = Harness.page(main, 1).findViewById(R.id.list);
        awaitRows(list, 30);
        String kinds = "S" + LATEST_PAGE + "L";
        assertEquals(kinds, kinds(list));
        assertEquals(3, ((ViewGroup) list.getChildAt(0)).getChildCount());
        List<String[]> newest = wallpapers(0, false);
        assertEquals(describe(newest.subList(0, 26)), shown(list));
        // The slider, ad and loading rows span both columns; a wallpaper takes one.
        for (int i = 0; i < kinds.length(); i++) {
            float width = kinds.charAt(i) == 'I' ? list.getWidth() / 2f : list.getWidth();
            assertEquals("row " + i, width, list.getChildAt(i).getWidth(), 1f);
        }

        list.getChildAt(3).performClick();
        assertEquals(FullScreenActivity.class.getName(), Harness.nextStarted().getComponent().getClassName());
        assertEquals(Integer.parseInt(newest.get(2)[0]), app.getClickedItem().getId());
    }

    // Scrolling near the end loads the next page from where the last one ended, a
    // short last page (ad after its 14th image, no loading row) ends paging, scroll-to-top, and a
    // pull clears the list before refilling it.
    @Test
    public void latestPagesUntilAShortPageThenScrollsUpAndRefreshes() throws Exception {
        MainActivity main = Harness.launch(new Intent());
        View page = Harness.page(main, 1);
        RecyclerView list = page.findViewById(R.id.list);
        SwipeRefreshLayout refresh = page.findViewById(R.id.swipeRefreshLayout);
        awaitRows(list, 30);
        list.scrollBy(0, 1 << 20);
        awaitRows(list, 58);
        list.scrollBy(0, 1 << 20);
        awaitRows(list, 72);
        assertEquals("S" + LATEST_PAGE + LATEST_PAGE + "I".repeat(14) + "A", kinds(list));
        assertEquals(describe(wallpapers(0, false)), shown(list));
        assertEquals(List.of("0", "26", "52"), sent("latest2.php", "start"));
        list.scrollBy(0, -100);
        list.scrollBy(0, 1 << 20);
        assertFalse("no page after the short one", refresh.isRefreshing());

        assertTrue(list.getScrollY() > 0);
        page.findViewById(R.id.movetotop).performClick();
        Harness.waitFor("the top of the list", () -> list.getScrollY() == 0);

        Harness.pull(refresh);
        assertTrue(refresh.isRefreshing());
        Harness.waitFor("the refreshed first page", () -> !refresh.isRefreshing() && list.getChildCount() == 30);
        assertEquals("S" + LATEST_PAGE + "L", kinds(list));
        assertEquals(List.of("0", "26", "52", "0"), sent("latest2.php", "start"));
    }

    // A page view made again (as a pager does with a page far off screen) starts
    // over at the first page; a slider row bound again shows each banner once; a later page that
    // brings banners again keeps them in the top row and ends without a loading row.
    @Test
    public void latestPageKeepsOneSliderAndOneCopyOfEachPage() throws Exception {
        MainActivity main = Harness.launch(new Intent());
        awaitRows(Harness.page(main, 1).findViewById(R.id.list), 30);
        LatestFragment latest = (LatestFragment) main.getFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LatestFragment).findFirst().get();
        main.getFragmentManager().beginTransaction().detach(latest).commitNow();
        main.getFragmentManager().beginTransaction().attach(latest).commitNow();
        RecyclerView list = Harness.page(main, 1).findViewById(R.id.list);
        Harness.waitFor("the first page again", () -> !latest.refreshLayout.isRefreshing());
        assertEquals("S" + LATEST_PAGE + "L", kinds(list));
        assertEquals(26, latest.start);

        RecyclerView.ViewHolder slider = latest.adapter.onCreateViewHolder(list, latest.adapter.getItemViewType(0));
        latest.adapter.onBindViewHolder(slider, 0);
        latest.adapter.onBindViewHolder(slider, 0);
        assertEquals(3, ((ViewGroup) slider.itemView).getChildCount());

        new LatestResponseListener(latest, latest.limit).onResponse("{\"status\":\"success\",\"images\":[{\"url\":"
                + "\"love_001.jpg\",\"downloads\":18,\"id\":1,\"category\":4,\"mature\":0,\"category_name\":\"Roses\"}],"
                + "\"banners\":[{\"image\":\"banner_1.jpg\",\"link\":\"\",\"title\":\"New\"}]}");
        assertEquals("S" + LATEST_PAGE + "I", kinds(list));
    }

    // The Trending page loads its groups once shown; a group's title and "View All" open
    // TrendingActivity for it, a thumbnail opens that wallpaper full screen.
    @Test
    public void trendingPageShowsGroupsThatOpenTheirLists() throws Exception {
        MainActivity main = Harness.launch(new Intent());
        main.findViewById(R.id.navigation_trending).performClick();
        assertEquals(2, main.viewPager.getCurrentItem());
        RecyclerView groups = Harness.page(main, 2).findViewById(R.id.list);
        awaitRows(groups, 6);
        List<String> titles = new ArrayList<>(List.of("Most Downloaded"));
        for (String[] row : rows("categories.tsv")) {
            titles.add(row[1]);
        }
        for (int i = 0; i < 6; i++) {
            View group = groups.getChildAt(i);
            assertEquals(List.of(titles.get(i), "View All"), Harness.texts(group));
            assertEquals(6, ((ViewGroup) group.findViewById(R.id.list)).getChildCount());
        }

        groups.getChildAt(1).findViewById(R.id.title).performClick();
        assertTrendingList(Harness.nextStarted(), "Couples", "1", "category");
        groups.getChildAt(0).findViewById(R.id.viewall).performClick();
        assertTrendingList(Harness.nextStarted(), "Most Downloaded", "all", "popular");

        ((ViewGroup) groups.getChildAt(1).findViewById(R.id.list)).getChildAt(0).performClick();
        assertEquals(FullScreenActivity.class.getName(), Harness.nextStarted().getComponent().getClassName());
        assertEquals(Integer.parseInt(wallpapers(1, false).get(0)[0]), app.getClickedItem().getId());
    }

    // A trending group's paged grid (20 + 3 of "Couples" without mature
    // ones), refresh, scroll-to-top.
    @Test
    public void trendingListPagesRefreshesAndScrollsUp() throws Exception {
        Intent intent = new Intent().putExtra("title", "Couples").putExtra("name", "1").putExtra("type", "category");
        TrendingActivity screen = Robolectric.buildActivity(TrendingActivity.class, intent).setup().get();
        assertEquals("Couples", screen.getActionBar().getTitle());
        pagedGrid(screen, "trending.php", wallpapers(1, false));
        assertEquals(List.of("1", "1", "1"), sent("trending.php", "name"));
    }

    // The Categories page shows the server's categories in two columns; a pull reloads
    // them; a tap opens CategoryActivity with that category's id and title.
    @Test
    public void categoriesPageOpensACategory() throws Exception {
        MainActivity main = Harness.launch(new Intent());
        main.findViewById(R.id.navigation_categories).performClick();
        View page = Harness.page(main, 3);
        RecyclerView list = page.findViewById(R.id.list);
        awaitRows(list, 5);
        assertEquals(list.getWidth() / 2f, list.getChildAt(1).getLeft(), 1f);
        Harness.waitFor("the category images", () -> ((android.widget.ImageView) list.getChildAt(0).findViewById(R.id.imageView))
                .getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));

        View before = list.getChildAt(0);
        SwipeRefreshLayout refresh = page.findViewById(R.id.swipeRefreshLayout);
        Harness.pull(refresh);
        Harness.waitFor("the reloaded categories", () -> !refresh.isRefreshing() && list.getChildAt(0) != before);
        assertEquals(5, list.getChildCount());
        assertEquals(2, sent("categories.php", "mature").size());

        List<String[]> categories = rows("categories.tsv");
        for (int i : new int[] {0, 4}) {
            list.getChildAt(i).findViewById(R.id.imageView).performClick();
            Intent opened = Harness.nextStarted();
            assertEquals(CategoryActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(Integer.parseInt(categories.get(i)[0]), opened.getIntExtra("id", -1));
            assertEquals(categories.get(i)[1], opened.getStringExtra("title"));
        }
    }

    // A category's paged grid (20 + 5 of "Couples" with mature ones
    // marked), its title, refresh, scroll-to-top.
    @Test
    public void categoryPagesRefreshesAndScrollsUp() throws Exception {
        app.getPrefs().edit().putString("mature", "1").commit();
        Intent intent = new Intent().putExtra("id", 1).putExtra("title", "Couples");
        CategoryActivity screen = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        assertEquals("Couples", screen.getActionBar().getTitle());
        pagedGrid(screen, "category.php", wallpapers(1, true));
        assertEquals(List.of("1", "1", "1"), sent("category.php", "id"));
    }

    // A page with no images ("images":"null") shows "No Images" and drops the loading row
    // (Trending list, Category).
    @Test
    public void anEmptyPageSaysNoImages() throws Exception {
        int pageSize = AdConfig.pageSize;
        // Romantic has 7 wallpapers without mature ones: a full first page, then an empty one.
        AdConfig.pageSize = 7;
        try {
            Intent intent = new Intent().putExtra("id", 5).putExtra("name", "5").putExtra("type", "category");
            for (Activity screen : new Activity[] {
                    Robolectric.buildActivity(CategoryActivity.class, intent).setup().get(),
                    Robolectric.buildActivity(TrendingActivity.class, intent).setup().get()}) {
                RecyclerView list = screen.findViewById(R.id.list);
                awaitRows(list, 9);
                ShadowToast.reset();
                list.scrollBy(0, 1 << 20);
                awaitRows(list, 8);
                assertEquals("I".repeat(7) + "A", kinds(list));
                assertEquals("No Images", ShadowToast.getTextOfLatestToast());
            }
        } finally {
            AdConfig.pageSize = pageSize;
        }
    }

    // A failed request stops the spinner and keeps the list as it was (Latest, Trending,
    // Categories, Trending list, Category).
    @Test
    public void failedRequestsStopTheSpinner() throws Exception {
        MainActivity main = Harness.launch(new Intent());
        RecyclerView latest = Harness.page(main, 1).findViewById(R.id.list);
        RecyclerView categories = Harness.page(main, 3).findViewById(R.id.list);
        awaitRows(latest, 30);
        Harness.waitFor("the categories", () -> categories.getChildCount() == 5);
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String dead = "http://localhost:" + port;
        app.getPrefs().edit().putString("base_url", dead).commit();

        Harness.pull(Harness.page(main, 1).findViewById(R.id.swipeRefreshLayout));
        Harness.pull(Harness.page(main, 3).findViewById(R.id.swipeRefreshLayout));
        main.findViewById(R.id.navigation_trending).performClick();
        Activity category = Robolectric.buildActivity(CategoryActivity.class, new Intent().putExtra("id", 1)).setup().get();
        Activity trending = Robolectric.buildActivity(TrendingActivity.class,
                new Intent().putExtra("name", "1").putExtra("type", "category")).setup().get();
        Harness.waitFor("the five failed requests", () -> sent.stream().filter(r -> r.getUrl().startsWith(dead)).count() == 5);

        for (View screen : new View[] {Harness.page(main, 1), Harness.page(main, 2), Harness.page(main, 3),
                category.getWindow().getDecorView(), trending.getWindow().getDecorView()}) {
            assertFalse(((SwipeRefreshLayout) screen.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        }
        assertEquals("S" + LATEST_PAGE + "L", kinds(latest));
        assertEquals(5, categories.getChildCount());
        assertEquals(0, ((ViewGroup) Harness.page(main, 2).findViewById(R.id.list)).getChildCount());
        assertEquals(0, ((ViewGroup) category.findViewById(R.id.list)).getChildCount());
    }

    // A tap on a row whose position is past its list's end (the list shrank since the row
    // was shown) asks for a refresh instead of opening a wallpaper (feed, trending thumbnails,
    // related wallpapers).
    @Test
    public void tapsPastTheListsEndAskForARefresh() throws Exception {
        MainActivity main = Harness.launch(new Intent().putExtra("screen", "trending"));
        RecyclerView groups = Harness.page(main, 2).findViewById(R.id.list);
        awaitRows(groups, 6);
        TrendingFragment trending = (TrendingFragment) main.getFragmentManager().findFragmentById(Harness.page(main, 2).getId());

        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, new Intent().putExtra("id", 1)).setup().get();
        RecyclerView feed = category.findViewById(R.id.list);
        awaitRows(feed, 22);
        feed.getChildAt(0).performClick();
        FullScreenActivity full = Robolectric.buildActivity(FullScreenActivity.class, Harness.nextStarted()).setup().get();
        RecyclerView related = full.findViewById(R.id.relatedimages);
        Harness.waitFor("the related wallpapers", () -> related.getChildCount() > 3);

        ((CategoryItem) trending.items.get(0)).getImages().subList(3, 6).clear();
        category.items.subList(5, category.items.size()).clear();
        full.relatedWallpapers.subList(1, full.relatedWallpapers.size()).clear();
        for (View row : new View[] {((ViewGroup) groups.getChildAt(0).findViewById(R.id.list)).getChildAt(4),
                feed.getChildAt(10), related.getChildAt(3)}) {
            ShadowToast.reset();
            row.performClick();
            assertEquals(REFRESH_HINT, ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    // A paged grid screen: a full first page (20, an ad row, the loading row), the short second
    // page ends paging, scroll-to-top, and a pull that replaces the list with the first page.
    void pagedGrid(Activity screen, String api, List<String[]> expected) throws Exception {
        RecyclerView list = screen.findViewById(R.id.list);
        SwipeRefreshLayout refresh = screen.findViewById(R.id.swipeRefreshLayout);
        awaitRows(list, 22);
        assertEquals("I".repeat(20) + "AL", kinds(list));
        assertEquals(describe(expected.subList(0, 20)), shown(list));
        assertEquals(list.getWidth(), list.getChildAt(20).getWidth());
        list.scrollBy(0, 1 << 20);
        awaitRows(list, expected.size() + 1);
        assertEquals("I".repeat(20) + "A" + "I".repeat(expected.size() - 20), kinds(list));
        assertEquals(describe(expected), shown(list));
        list.scrollBy(0, -100);
        list.scrollBy(0, 1 << 20);
        assertFalse("no page after the short one", refresh.isRefreshing());
        assertEquals(List.of("0", "20"), sent(api, "start"));

        assertTrue(list.getScrollY() > 0);
        screen.findViewById(R.id.movetotop).performClick();
        Harness.waitFor("the top of the list", () -> list.getScrollY() == 0);

        Harness.pull(refresh);
        assertTrue(refresh.isRefreshing());
        Harness.waitFor("the refreshed first page", () -> !refresh.isRefreshing() && list.getChildCount() == 22);
        assertEquals("I".repeat(20) + "AL", kinds(list));
        assertEquals(describe(expected.subList(0, 20)), shown(list));
        assertEquals(List.of("0", "20", "0"), sent(api, "start"));
    }

    static void assertTrendingList(Intent intent, String title, String name, String type) {
        assertEquals(TrendingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(List.of(title, name, type), List.of(intent.getStringExtra("title"),
                intent.getStringExtra("name"), intent.getStringExtra("type")));
    }

    static void awaitRows(RecyclerView list, int count) throws InterruptedException {
        Harness.waitFor(count + " rows laid out", () -> list.getChildCount() == count && !list.isLayoutRequested());
    }

    /** Each row as a letter: S the banner slider, I a wallpaper, A an ad, L the loading row. */
    static String kinds(RecyclerView list) {
        StringBuilder kinds = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            kinds.append(row.findViewById(R.id.slider) != null ? 'S' : row.findViewById(R.id.downloads) != null ? 'I'
                    : row.findViewById(R.id.progressBar1) != null ? 'L' : 'A');
        }
        return kinds.toString();
    }

    /** The wallpaper rows as shown: category, downloads and the 18+ mark. */
    static List<String> shown(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.downloads) != null) {
                shown.add(String.join(" ", Harness.texts(row))
                        + (row.findViewById(R.id.mature).getVisibility() == View.VISIBLE ? " 18+" : ""));
            }
        }
        return shown;
    }

    static List<String> describe(List<String[]> wallpapers) throws Exception {
        Map<String, String> names = new HashMap<>();
        for (String[] row : rows("categories.tsv")) {
            names.put(row[0], row[1]);
        }
        List<String> rows = new ArrayList<>();
        for (String[] w : wallpapers) {
            rows.add(names.get(w[2]) + " " + Harness.server().downloads(Integer.parseInt(w[0])) + " Downloads"
                    + (w[4].equals("1") ? " 18+" : ""));
        }
        return rows;
    }

    /** The server's wallpapers newest first: of one category (0: all), mature ones if asked. */
    static List<String[]> wallpapers(int category, boolean mature) throws Exception {
        List<String[]> list = new ArrayList<>();
        for (String[] w : rows("wallpapers.tsv")) {
            if ((category == 0 || w[2].equals("" + category)) && (mature || w[4].equals("0"))) {
                list.add(w);
            }
        }
        list.sort(Comparator.comparingInt((String[] w) -> Integer.parseInt(w[0])).reversed());
        return list;
    }

    static List<String[]> rows(String file) throws Exception {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(new File("stubs/contentserver", file).toPath())) {
            if (!line.isBlank() && !line.startsWith("#")) {
                rows.add(line.split("\t"));
            }
        }
        return rows;
    }

    /** One form field of every finished request to that API, in order. */
    List<String> sent(String api, String field) throws Exception {
        List<String> values = new ArrayList<>();
        Pattern pattern = Pattern.compile("(?:^|&)" + field + "=([^&]*)");
        for (Request<?> request : sent) {
            Matcher m = pattern.matcher(new String(request.getBody(), "UTF-8"));
            if (request.getUrl().endsWith("/api/" + api) && m.find()) {
                values.add(URLDecoder.decode(m.group(1), "UTF-8"));
            }
        }
        return values;
    }
}
