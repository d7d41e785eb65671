/*
 * Drives MainActivity and its helpers directly: page and navigation sync, the "screen" extra, the
 * settings reply from the content server, the Menu page's buttons, the rating prompt and the
 * AdManager count gate. Most tests build MainActivity with start() and no splash, so setUp creates
 * the status database the splash would normally have copied. Dialogs are found through
 * ShadowAlertDialog's latest dialog, which keeps returning the last one shown, so helpers compare
 * by identity to tell whether a new one appeared. The update test starts a second ContentServer
 * over a temporary copy of the stub data with a changed settings file and stops it when done.
 */
package com.renlerel.lovedp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.facebook.ads.AdSettings;

import contentserver.ContentServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * MainActivity: its pages and navigation, the settings reply, the Menu page, the rating prompt,
 * and the interstitial count gate.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The application whose preferences and banners are checked; set again before every test.
     */
    private App app;

    @Before
    public void setUp() throws Exception {
        // Resets base_url and puts the interval back to 3, the value
        // settingsSetAdIntervalAndBanners expects the server reply to restore.
        app = Harness.app();
        // MainActivity always follows the splash, which has copied the status database.
        new StatusDatabaseAdapter(app).createDatabase();
    }

    /**
     * Builds MainActivity through create, start and resume with only the given intent, so no
     * launcher or splash extras are involved.
     */
    private static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    // The dialog the app showed since the given one, or null.
    private static AlertDialog newDialog(AlertDialog before) {
        // Idling first lets a dialog that was posted to the main looper be shown before it is
        // looked for.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        // The latest dialog stays set after it is dismissed, so the same instance as before means
        // nothing new was shown.
        return latest == before ? null : latest;
    }

    private static void click(AlertDialog dialog, int button) {
        // Idling after the click runs work the button's listener posted, such as starting an
        // activity or dismissing.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks the pager position, that page's visibility and the selected navigation item together,
     * since each must follow the others.
     */
    private static void assertPage(MainActivity main, int page, int item) {
        assertEquals(page, main.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, Harness.page(main, page).getVisibility());
        assertEquals(item, main.navigation.getSelectedItemId());
    }

    // The bottom navigation and the pager keep each other in step.
    @Test
    public void navigationAndPagerStayInStep() throws Exception {
        MainActivity main = Harness.launch(new Intent());
        // Indexed by pager position, so items[page] is the navigation item for that page.
        int[] items = {R.id.navigation_menu, R.id.navigation_latest, R.id.navigation_trending, R.id.navigation_categories, R.id.navigation_status};
        // The order visits every page once and out of sequence, so each click must move from an
        // arbitrary page.
        for (int page : new int[] {4, 0, 3, 1, 2}) {
            main.navigation.findViewById(items[page]).performClick();
            assertPage(main, page, items[page]);
            for (int other = 0; other < 5; other++) {
                if (other != page) {
                    assertEquals(View.GONE, Harness.page(main, other).getVisibility());
                }
            }
        }
        // The other direction: moving the pager must update the selected navigation item.
        for (int page : new int[] {0, 4, 1, 3}) {
            main.viewPager.setCurrentItem(page);
            assertPage(main, page, items[page]);
        }
    }

    // The "screen" extra picks the page; "category" also opens that category.
    @Test
    public void screenExtraPicksPage() throws Exception {
        // Unknown values such as "other" fall back to Menu at 0, and "status_category" opens the
        // Status page like "status".
        String[] screens = {"menu", "categories", "status", "status_category", "other"};
        int[] pages = {0, 3, 4, 4, 0};
        int[] items = {R.id.navigation_menu, R.id.navigation_categories, R.id.navigation_status, R.id.navigation_status, R.id.navigation_menu};
        for (int i = 0; i < screens.length; i++) {
            assertPage(start(new Intent().putExtra("screen", screens[i])), pages[i], items[i]);
        }
        // None of these screens may start another activity.
        assertNull(shadowOf(app).peekNextStartedActivity());

        // "category" shows the Status page and also starts CategoryActivity, passing id and title
        // on.
        MainActivity main = start(new Intent().putExtra("screen", "category").putExtra("id", 7).putExtra("title", "Roses"));
        assertPage(main, 4, R.id.navigation_status);
        Intent category = Harness.nextStarted();
        assertEquals(CategoryActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(7, category.getIntExtra("id", 0));
        assertEquals("Roses", category.getStringExtra("title"));
    }

    // The settings reply sets the interstitial interval and the banners; the server's
    // version equals the app's, so no update dialog.
    @Test
    public void settingsSetAdIntervalAndBanners() throws Exception {
        // Starting from 5 means reading 3 afterwards proves the server reply overwrote the
        // interval.
        AdConfig.interstitialInterval = 5;
        start(new Intent());
        // The banners arrive asynchronously; three of them signal that the settings reply has been
        // handled.
        Harness.waitFor("the banners", () -> app.getBanners().size() == 3);
        assertEquals(3, AdConfig.interstitialInterval);
        List<String> banners = new ArrayList<>();
        for (BannerItem banner : app.getBanners()) {
            banners.add(banner.title + " " + banner.getLink());
        }
        assertEquals(Arrays.asList("New Love Wallpapers https://example.com/new", "Sweet Love Status https://example.com/status",
                "Valentine Specials https://example.com/valentine"), banners);
        assertTrue(app.getBanners().get(0).getImage().endsWith("/banners/banner_1.jpg"));
        // No dialog was shown at all in this test, so the latest is still null.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    // A higher server version offers the update; Update Now opens the store, Later closes.
    @Test
    public void higherVersionOffersUpdate() throws Exception {
        // Copying the stub data lets only settings.properties change while the shared server keeps
        // the original files.
        Path data = Files.createTempDirectory("contentserver");
        for (File file : new File("stubs/contentserver").listFiles()) {
            Files.copy(file.toPath(), data.resolve(file.getName()));
        }
        // ad=4 should become the interval, and version=2 is above the app's version, so the update
        // dialog must appear.
        Files.writeString(data.resolve("settings.properties"), "ad=4\nversion=2\n");
        // Port 0 lets the server pick a free port, read back with port().
        ContentServer newer = new ContentServer(0, data.toFile());
        try {
            // Repoints base_url, which Harness.app had set to the shared server.
            app.getPrefs().edit().putString("base_url", "http://localhost:" + newer.port()).commit();
            start(new Intent());
            Harness.waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Update Available", shadowOf(dialog).getTitle().toString());
            assertEquals(4, AdConfig.interstitialInterval);
            click(dialog, DialogInterface.BUTTON_POSITIVE);
            Intent store = Harness.nextStarted();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // The store link is built from the package name.
            assertEquals(Uri.parse("market://details?id=com.renlerel.lovedp"), store.getData());

            start(new Intent());
            // The first dialog is still the latest, so this waits for a different instance from
            // the second start.
            Harness.waitFor("the second update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
            AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
            click(second, DialogInterface.BUTTON_NEGATIVE);
            assertFalse(second.isShowing());
            assertNull(shadowOf(app).peekNextStartedActivity());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            newer.stop();
        }
    }

    // The Menu page rates the app, sends a suggestion by email and opens the liked statuses.
    @Test
    public void menuPageActions() throws Exception {
        MainActivity main = Harness.launch(new Intent());
        main.navigation.findViewById(R.id.navigation_menu).performClick();
        View menu = Harness.page(main, 0);

        // Only the scheme and host of the rating link are checked, not its query.
        menu.findViewById(R.id.rate).performClick();
        Intent rate = Harness.nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market", rate.getData().getScheme());
        assertEquals("search", rate.getData().getHost());

        menu.findViewById(R.id.suggestion).performClick();
        // The suggestion dialog is shown during the click, so no idling is needed to find it.
        AlertDialog send = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Suggestion", shadowOf(send).getTitle().toString());
        // The positive button wraps a mailto SENDTO intent in a chooser, so the email intent is
        // read from EXTRA_INTENT.
        click(send, DialogInterface.BUTTON_POSITIVE);
        Intent chooser = Harness.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        assertEquals("support@example.com", email.getData().getSchemeSpecificPart());

        menu.findViewById(R.id.suggestion).performClick();
        // A second click must show a new dialog instance, not leave the first one as latest.
        AlertDialog cancel = newDialog(send);
        assertNotNull(cancel);
        click(cancel, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(cancel.isShowing());
        assertNull(shadowOf(app).peekNextStartedActivity());

        menu.findViewById(R.id.liked).performClick();
        assertEquals(StatusLikedActivity.class.getName(), Harness.nextStarted().getComponent().getClassName());
    }

    // The rating prompt from the third launch; Later lets it come back, Rate Now and Never
    // stop it for good.
    @Test
    public void ratingPromptFromThirdLaunch() throws Exception {
        // Two rounds from a clean prompt state: the first ends with Rate Now, the second with
        // Never.
        for (int round = 0; round < 2; round++) {
            // Clearing the "apprater" preferences resets the launch count and any earlier choice,
            // so round 2 starts like round 1.
            app.getSharedPreferences("apprater", 0).edit().clear().commit();
            // Dialogs are compared against this one, so only those shown during this round count.
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            start(new Intent());
            assertNull("launch 1", newDialog(before));
            start(new Intent());
            assertNull("launch 2", newDialog(before));
            start(new Intent());
            AlertDialog third = newDialog(before);
            assertNotNull("launch 3", third);
            assertEquals("Rate Our App", shadowOf(third).getTitle().toString());
            // The negative button is Later.
            click(third, DialogInterface.BUTTON_NEGATIVE);
            assertFalse(third.isShowing());

            // After Later, the next launch asks again.
            start(new Intent());
            AlertDialog fourth = newDialog(third);
            assertNotNull("launch 4 after Later", fourth);
            if (round == 0) {
                click(fourth, DialogInterface.BUTTON_POSITIVE);
                Intent store = Harness.nextStarted();
                assertEquals(Intent.ACTION_VIEW, store.getAction());
                assertTrue(store.getDataString().startsWith("market://details?id="));
            } else {
                // The neutral button is Never, which starts nothing.
                click(fourth, DialogInterface.BUTTON_NEUTRAL);
                assertNull(shadowOf(app).peekNextStartedActivity());
            }
            assertFalse(fourth.isShowing());
            // Two more launches with no new dialog show that both Rate Now and Never turn the
            // prompt off.
            start(new Intent());
            start(new Intent());
            assertNull("after Rate Now / Never", newDialog(fourth));
        }
    }

    // With an interval of 3 the first two calls skip, the third
    // loads and resets the count; a preloaded call always loads.
    @Test
    public void interstitialCountGate() throws Exception {
        // With testFill set, the load on the third call succeeds and reports loaded.
        AdSettings.testFill = true;
        List<String> heard = new ArrayList<>();
        AdManager.InterstitialCallback callback = new AdManager.InterstitialCallback() {
            public void onInterstitialSkipped() {
                heard.add("skipped");
            }

            public void onInterstitialLoaded() {
                heard.add("loaded");
            }
        };
        AdManager ads = new AdManager(app);
        // With count1 absent and read as 1: call 1 stores 2 and skips, call 2 stores 3 and skips,
        // call 3 reaches the interval of 3, loads and resets to 1.
        for (int call = 1; call <= 3; call++) {
            ads.showInterstitial(AdConfig.facebookInterstitialPlacement, AdConfig.interstitialAdUnit, false, callback);
            shadowOf(Looper.getMainLooper()).idle();
            // Encodes that trace: 2 after call 1, 3 after call 2, 1 after call 3.
            assertEquals(call == 3 ? 1 : call + 1, app.getPrefs().getInt("count1", 1));
        }
        assertEquals(Arrays.asList("skipped", "skipped", "loaded"), heard);
        assertTrue(ads.isInterstitialLoaded());

        heard.clear();
        // With the preload flag true, both calls load whatever the count, and count1 stays at 1.
        ads.showInterstitial(AdConfig.facebookInterstitialPlacement, AdConfig.interstitialAdUnit, true, callback);
        ads.showInterstitial(AdConfig.facebookInterstitialPlacement, AdConfig.interstitialAdUnit, true, callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "loaded"), heard);
        assertEquals(1, app.getPrefs().getInt("count1", 1));
    }
}
