/*
 * Entry screen that captures routing extras and prepares shared state before handing over to
 * MainActivity. onCreate reads the screen, title and id extras, initializes mobile ads, starts
 * showing an interstitial with SplashCallback, registers SplashNotificationCallback with the
 * notification library and stores the screen width on App. SplashActivityLoadTask creates the
 * status database on a worker thread, then forwards the same three extras to MainActivity, so
 * those fields must be set before the task finishes.
 */
package com.renlerel.lovedp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.m;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.onesignal.fb;

public class SplashActivity extends m {

    AdManager adManager;
    String screen, title;
    int id;
    App app;

    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        MobileAds.initialize(this, AdConfig.admobAppId);
        app = App.getInstance();
        prefs = app.getPrefs();
        Log.d("hindi", "activity hindi splash");
        screen = getIntent().getStringExtra("screen");
        title = getIntent().getStringExtra("title");
        // id falls back to 0 when the launching intent carries no id extra, while screen and title
        // stay null.
        id = getIntent().getIntExtra("id", 0);

        adManager = new AdManager(this);
        adManager.showInterstitial(AdConfig.facebookInterstitialPlacement, AdConfig.interstitialAdUnit, false, new SplashCallback(this));

        fb.a(new SplashNotificationCallback(this));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        // Stores the width in pixels, as reported by the default display's metrics, on the App
        // singleton.
        app.setScreenWidth(width);
    }

    class SplashActivityLoadTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... voids) {
            StatusDatabaseAdapter databaseAdapter = new StatusDatabaseAdapter(SplashActivity.this);
            databaseAdapter.createDatabase();

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            // finish() takes the splash off the back stack right after MainActivity is started,
            // and an interstitial that has already loaded is shown after that handover.
            super.onPostExecute(aVoid);

            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            intent.putExtra("screen", screen);
            intent.putExtra("title", title);
            intent.putExtra("id", id);
            startActivity(intent);
            finish();
            if (adManager.isInterstitialLoaded())
                adManager.showLoadedInterstitial();
        }
    }
}
