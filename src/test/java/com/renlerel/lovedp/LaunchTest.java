/*
 * Exercises app start-up under Robolectric: launching through the manifest's launcher activity,
 * the two splash activities, and the notification handlers that start a splash or a web view. Each
 * test begins from Harness.app(), which points base_url at the shared content server and resets
 * the ad fill flags, the push tags and the interstitial interval, so no test depends on another
 * having run first. Started activities are read from the shadow application's queue through
 * Harness.nextStarted, which idles the main looper until one appears. Results are read back from
 * the shared preferences ("count1", the notification switches, the status of the day) and from the
 * copied status database.
 */
package com.renlerel.lovedp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.ads.AdSettings;
import com.onesignal.fb;
import com.onesignal.va;
import com.onesignal.xa;
import com.onesignal.ya;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The splash screens and the push notifications that lead to them.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * The application whose preferences each test reads back; set again before every test.
     */
    private App app;

    @Before
    public void setUp() throws Exception {
        // Runs before each test because tests here change static settings, such as
        // AdSettings.testFill in filledInterstitialShowsWhenSplashLeaves, that would otherwise
        // carry over.
        app = Harness.app();
    }

    // The launcher activity forwards screen, title and id, and MainActivity shows that page.
    @Test
    public void launchWithExtrasOpensThatPage() throws Exception {
        // Harness.launch finds the launcher activity through the manifest instead of naming a
        // class, so these extras must survive whatever activity the manifest declares before
        // MainActivity receives them.
        MainActivity main = Harness.launch(new Intent().putExtra("screen", "trending").putExtra("title", "Roses").putExtra("id", 3));
        assertEquals("trending", main.getIntent().getStringExtra("screen"));
        assertEquals("Roses", main.getIntent().getStringExtra("title"));
        assertEquals(3, main.getIntent().getIntExtra("id", 0));
        // "trending" maps to pager position 2, in the page order menu 0, latest 1, trending 2,
        // categories 3, status 4.
        assertEquals(2, main.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, Harness.page(main, 2).getVisibility());
        // Page 1 is where a plain launch lands, so it being GONE shows the extra replaced the
        // default page rather than adding to it.
        assertEquals(View.GONE, Harness.page(main, 1).getVisibility());
        assertEquals(R.id.navigation_trending, main.navigation.getSelectedItemId());
        // The trending groups come from the content server on another thread, so this polls the
        // page's text views until the group title appears.
        Harness.waitFor("the trending groups", () -> Harness.texts(Harness.page(main, 2)).contains("Most Downloaded"));
    }

    // A plain launch counts the launch for the interstitial, stores the screen width, copies
    // the status database from the assets and shows the server's wallpapers on the Latest page.
    @Test
    public void plainLaunchShowsLatestAndStoresSplashData() throws Exception {
        MainActivity main = Harness.launch(new Intent());
        // Read with a default of 1, as for a fresh install; the splash's one interstitial call
        // raises it to 2, still below the interval of 3 that Harness.app sets, so no ad loads.
        assertEquals(2, app.getPrefs().getInt("count1", 1));
        assertEquals(main.getResources().getDisplayMetrics().widthPixels, app.getScreenWidth());
        // Both sides of the previous check could be zero, so this makes sure a real width was
        // stored.
        assertTrue(app.getScreenWidth() > 0);
        List<String> statuses = new ArrayList<>();
        // Opens the copy in the app's database directory read-only, so the check sees what the
        // splash wrote and not the asset itself.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("lovedp.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT id, text FROM status ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                statuses.add(cursor.getInt(0) + " " + cursor.getString(1));
            }
        }
        // Ordering by id puts id 3 at index 2, which the next two checks rely on.
        assertEquals(3, statuses.size());
        assertEquals("1 Love is not about how many days you have been together, it is about how much you love each other every day.", statuses.get(0));
        assertEquals("3 Every love story is beautiful, but ours is my favourite.", statuses.get(2));

        // With no "screen" extra MainActivity opens on position 1, the Latest page.
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals(R.id.navigation_latest, main.navigation.getSelectedItemId());
        RecyclerView list = Harness.page(main, 1).findViewById(R.id.list);
        // More than two children means child 1, checked below, has been bound to a wallpaper.
        Harness.waitFor("the Latest rows", () -> list.getChildCount() > 2);
        // The newest wallpaper is 72, in category 3 (Roses).
        assertEquals(Arrays.asList("Roses", Harness.server().downloads(72) + " Downloads"), Harness.texts(list.getChildAt(1)));
    }

    // When the ad network fills at the splash's loading call, the
    // splash goes on at once (no 1 s skip delay) and shows the loaded ad as it leaves.
    @Test
    public void filledInterstitialShowsWhenSplashLeaves() throws Exception {
        app.getPrefs().edit().putInt("count1", 3).commit();
        AdSettings.testFill = true;
        // Robolectric's uptime clock only moves as the looper is idled, so the elapsed time below
        // counts the delays the splash scheduled before starting MainActivity, not wall time.
        long start = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent().putExtra("screen", "menu")).setup().get();
        Intent main = Harness.nextStarted();
        assertTrue("waited " + (SystemClock.uptimeMillis() - start) + " ms", SystemClock.uptimeMillis() - start < 1000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("menu", main.getStringExtra("screen"));
        assertEquals(1, app.getPrefs().getInt("count1", 0));
        assertTrue(splash.isFinishing());
        // Showing the loaded ad uses it up.
        assertFalse(splash.adManager.isInterstitialLoaded());
    }

    // The second splash opens MainActivity with the same extras after 2 s, not before,
    // without counting an interstitial.
    @Test
    public void secondSplashOpensMainAfterTwoSeconds() throws Exception {
        // This splash is built directly, so it gets exactly these extras and nothing from a
        // launcher.
        Robolectric.buildActivity(SplashActivity2.class,
                new Intent().putExtra("screen", "category").putExtra("title", "Roses").putExtra("id", 3)).setup();
        // 1900 ms is just short of the 2 s delay, so no activity may have started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(app).peekNextStartedActivity());
        // nextStarted idles in 50 ms steps, carrying the clock past 2000 ms.
        Intent main = Harness.nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("category", main.getStringExtra("screen"));
        assertEquals("Roses", main.getStringExtra("title"));
        assertEquals(3, main.getIntExtra("id", 0));
        // Preferences start empty in each test, so an absent key proves this splash never wrote
        // the interstitial count.
        assertFalse(app.getPrefs().contains("count1"));
    }

    // An opened notification opens its web URL, or the splash with its routing data.
    @Test
    public void openedNotificationRoutes() throws Exception {
        // With only the third argument set and no JSON data, the next activity is a view of that
        // URL.
        fb.notificationOpened(new xa(new va(new ya("n1", null, "https://example.com/page"))));
        Intent web = Harness.nextStarted();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("https://example.com/page"), web.getData());

        // JSON carrying screen, id and title leads to SplashActivity with all three as extras, the
        // id as an int.
        fb.notificationOpened(new xa(new va(new ya("n2", new JSONObject("{\"screen\":\"category\",\"id\":7,\"title\":\"Roses\"}"), null))));
        Intent category = Harness.nextStarted();
        assertEquals(SplashActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("category", category.getStringExtra("screen"));
        assertEquals(7, category.getIntExtra("id", 0));
        assertEquals("Roses", category.getStringExtra("title"));

        // Keys missing from the JSON are left off the intent, not filled with defaults.
        fb.notificationOpened(new xa(new va(new ya("n3", new JSONObject("{\"screen\":\"trending\"}"), null))));
        Intent trending = Harness.nextStarted();
        assertEquals(SplashActivity.class.getName(), trending.getComponent().getClassName());
        assertEquals("trending", trending.getStringExtra("screen"));
        assertFalse(trending.hasExtra("id"));
        assertFalse(trending.hasExtra("title"));

        // With neither data nor URL the splash intent has no extras bundle at all.
        fb.notificationOpened(new xa(new va(new ya("n4", null, null))));
        Intent plain = Harness.nextStarted();
        assertEquals(SplashActivity.class.getName(), plain.getComponent().getClassName());
        assertNull(plain.getExtras());

    }

    // A received notification stores its status of the day with the date; one without
    // a status changes nothing.
    @Test
    public void receivedNotificationStoresStatusOfDay() throws Exception {
        SharedPreferences prefs = app.getPrefs();
        fb.notificationReceived(new va(new ya("n1", new JSONObject("{\"status_of_day\":\"You are my sunshine\"}"), null)));
        assertEquals("You are my sunshine", prefs.getString("status_of_day", null));
        // The expected value uses the same pattern and default locale; a run that crosses midnight
        // between the call and this line would not match.
        String today = new java.text.SimpleDateFormat("dd-MMM-yyyy").format(new java.util.Date());
        assertEquals(today, prefs.getString("date", null));

        // An old date is planted so that any later write of the date would show up.
        prefs.edit().putString("date", "01-Jan-2000").commit();
        // An empty status and a missing key both must leave the stored status and date untouched.
        fb.notificationReceived(new va(new ya("n2", new JSONObject("{\"status_of_day\":\"\"}"), null)));
        fb.notificationReceived(new va(new ya("n3", new JSONObject(), null)));
        assertEquals("You are my sunshine", prefs.getString("status_of_day", null));
        assertEquals("01-Jan-2000", prefs.getString("date", null));
    }

    // The splash stores the push tags' notification switches, missing ones as on.
    @Test
    public void splashStoresNotificationSwitches() throws Exception {
        // dp_noti is off, status_noti on, and video_noti and story_noti are absent.
        fb.tags = new JSONObject("{\"dp_noti\":false,\"status_noti\":true}");
        Robolectric.buildActivity(SplashActivity.class, new Intent()).setup();
        SharedPreferences prefs = app.getPrefs();
        // Read with a default of true so that only a stored false passes.
        assertFalse(prefs.getBoolean("dp_noti", true));
        // Absent switches are read with a default of false, so a pass proves the splash stored
        // true for them.
        assertTrue(prefs.getBoolean("video_noti", false));
        assertTrue(prefs.getBoolean("story_noti", false));
        assertTrue(prefs.getBoolean("status_noti", false));
        // The splash still goes on to MainActivity after storing the switches.
        assertEquals(MainActivity.class.getName(), Harness.nextStarted().getComponent().getClassName());
    }
}
