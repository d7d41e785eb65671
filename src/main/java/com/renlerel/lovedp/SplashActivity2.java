/*
 * Second splash variant that waits on a timer instead of an interstitial. onCreate reads the
 * screen, title and id extras, initializes mobile ads, schedules SecondSplashTaskRunnable on a
 * Handler created on the main thread, registers SecondSplashNotificationCallback and saves the
 * display width on App. SplashActivity2LoadTask builds the status database off the main thread,
 * then opens MainActivity with the three extras and finishes, with no ad step.
 */
package com.renlerel.lovedp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.m;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.onesignal.fb;

public class SplashActivity2 extends m {


    String screen, title;
    int id;
    SharedPreferences prefs;
    App app;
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
        // A missing id extra becomes 0; screen and title stay null when absent and are passed on
        // to MainActivity as null.
        id = getIntent().getIntExtra("id", 0);



        // Runs SecondSplashTaskRunnable after a fixed delay of 2000 ms.
        new Handler().postDelayed(new SecondSplashTaskRunnable(SplashActivity2.this), 2000);


        fb.a(new SecondSplashNotificationCallback(this));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        app.setScreenWidth(width);
    }

    class SplashActivity2LoadTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... voids) {
            StatusDatabaseAdapter databaseAdapter = new StatusDatabaseAdapter(SplashActivity2.this);
            // createDatabase runs in doInBackground to keep the database work off the UI thread.
            // onPostExecute then runs on the UI thread, where starting the next activity is
            // allowed.
            databaseAdapter.createDatabase();

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            Intent intent = new Intent(SplashActivity2.this, MainActivity.class);
            intent.putExtra("screen", screen);
            intent.putExtra("title", title);
            intent.putExtra("id", id);
            startActivity(intent);
            finish();
        }
    }
}
