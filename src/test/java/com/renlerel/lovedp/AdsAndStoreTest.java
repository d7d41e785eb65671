package com.renlerel.lovedp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.wallpaper.FeedAdapter;
import app.wallpaper.model.StatusItem;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.MobileAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules under the ads and the local status store.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsAndStoreTest {
    private App app;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        app = Harness.app();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Runs the next answer of an ad network.
    private static void nextAnswer() {
        shadowOf(Looper.getMainLooper()).runOneTask();
    }

    private static void fill(boolean fill) {
        MobileAds.testFill = fill;
        AdSettings.testFill = fill;
    }

    // A banner without fill tries the other network once, whose filled ad is shown
    // in the container; after that second failure nothing more is tried.
    @Test
    public void bannerFallsBackOnce() {
        RelativeLayout shown = new RelativeLayout(host);
        new AdManager(host).loadRandomBanner(shown, AdConfig.facebookBannerPlacement, AdConfig.bannerAdUnit, false);
        // The first network has answered "no fill" already; the other one fills.
        fill(true);
        idle();
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(Arrays.asList("Ad"), Harness.texts(shown));

        fill(false);
        RelativeLayout empty = new RelativeLayout(host);
        AdManager manager = new AdManager(host);
        manager.loadRandomBanner(empty, AdConfig.facebookBannerPlacement, AdConfig.bannerAdUnit, false);
        nextAnswer();
        // Both networks have been asked; a third request would fill now.
        fill(true);
        idle();
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(0, empty.getChildCount());
        assertFalse(manager.bannerPending);
    }

    // A rectangle without fill falls back between the networks and then ends in
    // BannerAdCallback's banner, shown when it fills. The first network is random, so several
    // rounds cover both orders.
    @Test
    public void rectangleChainEndsInBanner() {
        DownloadActivity owner = Robolectric.buildActivity(DownloadActivity.class).get();
        for (int round = 0; round < 10; round++) {
            fill(false);
            RelativeLayout layout = new RelativeLayout(host);
            AdManager manager = new AdManager(host);
            manager.loadRandomBannerWithFallback(layout, AdConfig.facebookRectanglePlacement, AdConfig.nativeAdUnit,
                    new BannerAdCallback(owner, manager, layout));
            // Facebook first tries AdMob, whose failure tries Facebook once more; AdMob first
            // tries Facebook. Then the banner load begins.
            for (int answers = 0; !AdConfig.facebookBannerPlacement.equals(manager.bannerUnitId); answers++) {
                assertTrue("the chain ends after three answers", answers < 3);
                nextAnswer();
            }
            assertEquals(AdConfig.facebookBannerPlacement, manager.bannerUnitId);
            assertEquals(AdConfig.bannerAdUnit, manager.fallbackBannerId);
            assertTrue(manager.bannerPending);
            fill(true);
            idle();
            assertEquals(View.VISIBLE, layout.getVisibility());
            assertEquals(Arrays.asList("Ad"), Harness.texts(layout));
        }
    }

    // An interstitial whose Facebook load fails falls back to AdMob once; the
    // preloading path falls back too, with no callback to report to.
    @Test
    public void interstitialFallsBackToAdMobOnce() {
        List<String> heard = new ArrayList<>();
        AdManager.InterstitialCallback callback = new AdManager.InterstitialCallback() {
            public void onInterstitialSkipped() {
                heard.add("skipped");
            }

            public void onInterstitialLoaded() {
                heard.add("ready");
            }
        };
        AdManager manager = new AdManager(host);
        manager.showInterstitial(AdConfig.facebookInterstitialPlacement, AdConfig.interstitialAdUnit, true, callback);
        idle();
        assertEquals(Arrays.asList("skipped"), heard);
        assertFalse(manager.isInterstitialLoaded());

        MobileAds.testFill = true;
        manager.showInterstitial(AdConfig.facebookInterstitialPlacement, AdConfig.interstitialAdUnit, true, callback);
        idle();
        assertEquals(Arrays.asList("skipped", "ready"), heard);
        assertTrue(manager.isInterstitialLoaded());
        assertTrue(manager.showLoadedInterstitial());

        MobileAds.testFill = false;
        AdManager preload = new AdManager(host);
        preload.loadInterstitial(AdConfig.facebookInterstitialPlacement, AdConfig.interstitialAdUnit, true);
        idle();
        assertNotNull(preload.adMobInterstitial);
        assertFalse(preload.isInterstitialLoaded());
    }

    // Feed ads that fail (tagged "-1") give way in their row to a banner image
    // from App.getBanners() that opens the banner's link (none without one), or to the stickers
    // image without banners.
    @Test
    public void failedFeedAdsFallBackToBanner() {
        BannerItem banner = new BannerItem();
        banner.setImage(app.getBaseUrl() + "/banners/banner_1.jpg");
        banner.setLink("https://example.com/new");
        app.setBanners(new ArrayList<>(Arrays.asList(banner)));
        ArrayList<Object> items = new ArrayList<>(Arrays.asList(AdHelper.createAd(host, true, false), AdHelper.createAd(host, false, true)));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host, LinearLayoutManager.VERTICAL, false));
        FeedAdapter feed = new FeedAdapter(host, items, list);
        list.setAdapter(feed);
        idle();
        assertEquals("-1", ((View) items.get(0)).getTag());
        assertEquals("-1", ((View) items.get(1)).getTag());

        feed.notifyDataSetChanged();
        idle();
        for (int row = 0; row < 2; row++) {
            ViewGroup container = (ViewGroup) list.getChildAt(row);
            assertEquals(2, container.getChildCount());
            container.getChildAt(1).performClick();
            Intent link = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals("https://example.com/new", link.getDataString());
        }
        // A banner without a link ignores taps.
        banner.setLink("");
        ((ViewGroup) list.getChildAt(0)).getChildAt(1).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());

        app.setBanners(new ArrayList<>());
        feed.notifyDataSetChanged();
        idle();
        ImageView stickers = (ImageView) ((ViewGroup) list.getChildAt(0)).getChildAt(1);
        assertEquals(R.mipmap.stickers, shadowOf(stickers.getDrawable()).getCreatedFromResId());
        stickers.performClick();
        assertEquals("market://details?id=com.example.stickers", shadowOf(app).getNextStartedActivity().getDataString());
    }

    private static List<Integer> ids(StatusDatabaseAdapter store) {
        List<Integer> ids = new ArrayList<>();
        for (StatusItem item : store.getAllStatuses()) {
            ids.add(item.getId());
        }
        return ids;
    }

    private static StatusItem status(int id, String text) {
        StatusItem item = new StatusItem();
        item.setId(id);
        item.setText(text);
        return item;
    }

    // The shipped database is copied; its statuses list newest id first, and can
    // be checked, added and deleted.
    @Test
    public void statusStore() {
        StatusDatabaseAdapter store = new StatusDatabaseAdapter(app).createDatabase().openDatabase();
        assertEquals(Arrays.asList(3, 2, 1), ids(store));
        assertEquals("You are my today and all of my tomorrows.", store.getAllStatuses().get(1).getText());
        assertTrue(store.hasStatus(2));
        assertFalse(store.hasStatus(9));

        store.insertStatus(status(9, "Kept."));
        assertEquals(Arrays.asList(9, 3, 2, 1), ids(store));
        assertEquals("Kept.", store.getAllStatuses().get(0).getText());
        assertTrue(store.hasStatus(9));

        store.deleteStatus("9");
        assertFalse(store.hasStatus(9));
        assertEquals(Arrays.asList(3, 2, 1), ids(store));
    }

    // On a database upgrade (stored "version" not 1) the shipped file is copied
    // again and the saved statuses are kept; the version goes back to 1.
    @Test
    public void upgradeKeepsSavedStatuses() {
        StatusDatabaseAdapter store = new StatusDatabaseAdapter(app).createDatabase().openDatabase();
        store.insertStatus(status(9, "Kept across the upgrade."));
        store.deleteStatus("1");
        store.close();
        app.getPrefs().edit().putInt("version", 2).commit();

        StatusDatabaseAdapter upgraded = new StatusDatabaseAdapter(app).createDatabase().openDatabase();
        assertEquals(Arrays.asList(9, 3, 2, 1), ids(upgraded));
        assertEquals("Kept across the upgrade.", upgraded.getAllStatuses().get(0).getText());
        assertEquals(1, app.getPrefs().getInt("version", 0));
    }
}
