/*
 * Copies four notification switches from a received JSON object into SplashActivity2's shared
 * preferences.
 */
package com.renlerel.lovedp;

import android.content.SharedPreferences;

import org.json.JSONObject;

class SecondSplashNotificationCallback implements com.onesignal.fb.g {
    final SplashActivity2 activity;

    SecondSplashNotificationCallback(SplashActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void a(JSONObject jsonObject) {
        // A null object leaves the stored flags untouched. A key that is absent or not readable as
        // a boolean is written as true.
        if(jsonObject!=null) {
            try {
                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putBoolean("dp_noti", jsonObject.optBoolean("dp_noti", true));
                editor.putBoolean("video_noti", jsonObject.optBoolean("video_noti", true));
                editor.putBoolean("story_noti", jsonObject.optBoolean("story_noti", true));
                editor.putBoolean("status_noti", jsonObject.optBoolean("status_noti", true));
                // commit writes synchronously, so the flags are on disk before this callback
                // returns.
                editor.commit();
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
