/*
 * Tests the three status lists: the Status page inside MainActivity (pager position 4),
 * StatusCategoryActivity and StatusLikedActivity. statuses() reads the R.id.text of each laid-out
 * row and skips rows without one, so ad and loading rows are not counted. checkRowActions runs the
 * same copy, share and com.whatsapp checks on one row of each list. The first two lists are filled
 * from the content server page by page; the liked list is read from the local status database that
 * the splash copies.
 */
package com.renlerel.lovedp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.wallpaper.model.StatusItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The status screens: the Status page, a status category and the liked statuses.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusTest {
    /**
     * The application used to reach the clipboard and other system services.
     */
    private App app;

    @Before
    public void setUp() throws Exception {
        // Points the app at the shared content server before each test.
        app = Harness.app();
    }

    // The texts of the status rows shown, in order (ad and loading rows left out).
    static List<String> statuses(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.text);
            // Rows without R.id.text, such as ad or loading rows, are left out, so list positions
            // and status indexes can differ.
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    // Copy puts the row's text on the clipboard with a "Status Copied." message; Share sends it as
    // text to any app, WhatsApp to WhatsApp only.
    private void checkRowActions(View row, String text) throws Exception {
        row.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The latest toast shows the copy was reported.
        assertEquals("Status Copied.", ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.share).performClick();
        Intent any = Harness.nextStarted();
        assertEquals(Intent.ACTION_SEND, any.getAction());
        assertEquals(text, any.getStringExtra(Intent.EXTRA_TEXT));
        // No package means the system may offer any app that takes the text.
        assertNull(any.getPackage());
        row.findViewById(R.id.whatsapp).performClick();
        Intent whatsApp = Harness.nextStarted();
        assertEquals(Intent.ACTION_SEND, whatsApp.getAction());
        assertEquals(text, whatsApp.getStringExtra(Intent.EXTRA_TEXT));
        // This intent is limited to the com.whatsapp package.
        assertEquals("com.whatsapp", whatsApp.getPackage());
    }

    // The Status page loads its statuses and the category strip once shown; copy, share,
    // WhatsApp; a category opens StatusCategoryActivity; the bottom loads the next page; move to
    // top; pull-to-refresh reloads the first page.
    @Test
    public void statusPage() throws Exception {
        MainActivity main = Harness.launch(new Intent());
        ViewGroup page = Harness.page(main, 4);
        RecyclerView list = page.findViewById(R.id.recyclerview_latest);
        RecyclerView strip = page.findViewById(R.id.categories);
        // The page exists before it is shown but has no rows yet, because loading waits until the
        // page is shown.
        assertEquals(0, list.getChildCount());

        main.navigation.findViewById(R.id.navigation_status).performClick();
        // Waiting for a non-zero height makes sure rows are laid out, not just attached, before
        // they are clicked.
        Harness.waitFor("the statuses", () -> list.getChildCount() > 0 && list.getChildAt(0).getHeight() > 0);
        assertEquals(4, main.viewPager.getCurrentItem());
        List<String> first = statuses(list);
        // The first server page holds 20 statuses.
        assertEquals(20, first.size());
        assertEquals("You are the best part of me.", first.get(0));
        assertEquals("You make my heart dance.", first.get(18));
        assertEquals(Arrays.asList("Sweet", "Romantic", "Missing You"), Harness.texts(strip));

        // HomeFragment's StatusItemActionListener sends the Share button to WhatsApp.
        checkRowActions(list.getChildAt(0), "You are the best part of me.");

        // Child 1 of the strip is "Romantic", which carries id 2.
        strip.getChildAt(1).performClick();
        Intent category = Harness.nextStarted();
        assertEquals(StatusCategoryActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(2, category.getIntExtra("id", 0));
        assertEquals("Romantic", category.getStringExtra("title"));

        NestedScrollView scroll = page.findViewById(R.id.scrollview);
        // Scrolling by the inner child's full height reaches the bottom, which requests the next
        // page.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        assertTrue(scroll.getScrollY() > 0);
        Harness.waitFor("the second page", () -> statuses(list).size() > 20);
        List<String> two = statuses(list);
        assertEquals(40, two.size());
        // The second page is appended after the first, which stays unchanged.
        assertEquals(first, two.subList(0, 20));
        assertEquals("Distance means nothing to love.", two.get(19));
        assertEquals("You are my whole heart.", two.get(20));

        page.findViewById(R.id.movetotop).performClick();
        assertEquals(0, scroll.getScrollY());

        SwipeRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        // Pulls 300 px down from the top, which starts the refresh indicator.
        Harness.pull(refresh);
        assertTrue(refresh.isRefreshing());
        Harness.waitFor("the refreshed list", () -> !refresh.isRefreshing());
        // After the refresh only the first page is left, so the appended second page was dropped.
        assertEquals(first, statuses(list));
    }

    // A status category lists its statuses page by page (24: 20 + 4, then no loading
    // row); copy, share, WhatsApp.
    @Test
    public void statusCategory() throws Exception {
        // Category 1, titled "Sweet"; the title extra also becomes the toolbar title.
        Intent intent = new Intent(app, StatusCategoryActivity.class).putExtra("id", 1).putExtra("title", "Sweet");
        StatusCategoryActivity activity = Robolectric.buildActivity(StatusCategoryActivity.class, intent).setup().get();
        assertEquals("Sweet", ((android.widget.Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.list);
        Harness.waitFor("the statuses", () -> list.getChildCount() > 0 && list.getChildAt(0).getHeight() > 0);
        List<String> first = statuses(list);
        assertEquals(20, first.size());
        assertEquals("You are the best part of me.", first.get(0));

        checkRowActions(list.getChildAt(0), "You are the best part of me.");

        // A scroll far past the end reaches the last row, which requests the next page.
        list.scrollBy(0, 100000);
        // Also waits for the refresh indicator to stop, so the page's loading is finished before
        // counting.
        Harness.waitFor("the second page", () -> statuses(list).size() > 20 && !activity.swipeRefresh.isRefreshing());
        List<String> all = statuses(list);
        // 24 statuses in all: 20 on the first page, 4 on the second, and no third request adds
        // more.
        assertEquals(24, all.size());
        assertEquals(first, all.subList(0, 20));
        assertEquals(Arrays.asList("You and me, always.", "You are my sweetest dream.",
                "Home is wherever you are.", "You had me at hello."), all.subList(20, 24));
        // 24 statuses and the first page's ad row; no loading row is left.
        assertEquals(25, list.getChildCount());
    }

    // The Menu page's Liked button opens the statuses kept in the local database, newest
    // first; copy, share, WhatsApp; pull-to-refresh reads the database again.
    @Test
    public void likedStatuses() throws Exception {
        MainActivity main = Harness.launch(new Intent().putExtra("screen", "menu"));
        Harness.page(main, 0).findViewById(R.id.liked).performClick();
        Intent intent = Harness.nextStarted();
        assertEquals(StatusLikedActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the intent the button started, so the activity gets the same extras the app
        // would send.
        StatusLikedActivity activity = Robolectric.buildActivity(StatusLikedActivity.class, intent).setup().get();
        assertEquals("Liked Status", ((android.widget.Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.list);
        Harness.waitFor("the rows", () -> list.getChildCount() > 0 && list.getChildAt(0).getHeight() > 0);
        // Newest first: the text stored as id 3 is first and the one stored as id 1 is last, the
        // reverse of the id order read in plainLaunchShowsLatestAndStoresSplashData.
        assertEquals(Arrays.asList("Every love story is beautiful, but ours is my favourite.",
                "You are my today and all of my tomorrows.",
                "Love is not about how many days you have been together, it is about how much you love each other every day."),
                statuses(list));

        // Row 1 is the middle row, so the actions are checked away from the list's first position.
        checkRowActions(list.getChildAt(1), "You are my today and all of my tomorrows.");

        StatusItem saved = new StatusItem();
        saved.setId(40);
        saved.setText("Saved just now.");
        // Writes straight to the database the activity reads; the list only shows it after a
        // refresh.
        new StatusDatabaseAdapter(activity).insertStatus(saved);
        Harness.pull(activity.findViewById(R.id.swipeRefreshLayout));
        Harness.waitFor("the re-read rows", () -> statuses(list).size() == 4);
        // Id 40 is the highest, so under newest-first order the new row is at the top.
        assertEquals("Saved just now.", statuses(list).get(0));
    }
}
