package com.renlerel.lovedp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.fb;

import contentserver.ContentServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test support: one content server for the run, the app pointed at it, the main loop run until a
 * condition holds, and the launch from the manifest's launcher activity.
 */
final class Harness {
    private static ContentServer server;

    static ContentServer server() throws Exception {
        if (server == null) {
            server = new ContentServer(0, new File("stubs/contentserver"));
        }
        return server;
    }

    /**
     * Points the app at the server and puts the shared stand-in state back to its defaults.
     */
    static App app() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        app.getPrefs().edit().putString("base_url", "http://localhost:" + server().port()).commit();
        MobileAds.testFill = false;
        AdSettings.testFill = false;
        fb.tags = null;
        AdConfig.interstitialInterval = 3;
        return app;
    }

    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    /**
     * The next activity the app started, once it has started one.
     */
    static Intent nextStarted() throws InterruptedException {
        waitFor("an activity to start", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Starts the launcher activity named by the manifest with the given extras, and returns the
     * MainActivity it opens.
     */
    static MainActivity launch(Intent extras) throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        launcher.putExtras(extras);
        Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(android.app.Activity.class), launcher).setup();
        Intent main = nextStarted();
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /**
     * The view of the pager's page at that position.
     */
    static ViewGroup page(MainActivity main, int position) {
        return (ViewGroup) main.viewPager.getChildAt(position);
    }

    /**
     * A finger pulling down 300 px from the top of the view.
     */
    static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 310, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 310, 0));
    }

    /**
     * The texts of every TextView under the view, in layout order.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
