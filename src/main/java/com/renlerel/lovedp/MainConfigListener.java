/*
 * Handles the config reply for MainActivity. On a success status it stores the ad value in shared
 * AdConfig state, builds an update dialog when the server reports a newer version, and replaces
 * the app's banner list with the parsed entries. A JSONException is printed, and the steps after
 * it are skipped.
 */
package com.renlerel.lovedp;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MainConfigListener implements Response.Listener<String> {
    final MainActivity activity;

    MainConfigListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    public void onResponse(String s) {
        try {
            JSONObject jsonobject = new JSONObject(s);
            if (jsonobject.getString("status").equals("success")) {
                // The ad value lands in AdConfig.interstitialInterval, static state shared
                // with every screen that reads it.
                AdConfig.interstitialInterval = jsonobject.getInt("ad");
                // The prompt is built only when the server version is strictly greater: a server
                // value of 12 against versionCode 12 shows nothing.
                if (jsonobject.getInt("version") > activity.versionCode) {
                    android.support.v7.app.l.a_2 builder = new android.support.v7.app.l.a_2(activity);
                    builder.b("Update Available");
                    builder.a("Please Update the App to the latest version to get new features");
                    // Both button handlers get this listener as their owner.
                    builder.c("Update Now", new UpdateNowClickListener(this));
                    builder.a("Later", new LaterClickListener(this));
                    builder.a(android.R.drawable.ic_dialog_info);
                    builder.c();
                }
                // Banners are collected first and set as a whole. A malformed entry throws before
                // setBanners, leaving the old banners in place.
                ArrayList<BannerItem> banners = new ArrayList<BannerItem>();
                // images is read as a string and then parsed. The field can therefore be a JSON
                // array or a string holding one.
                JSONArray jsonarray = new JSONArray(jsonobject.getString("images"));
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonobject1 = jsonarray.getJSONObject(i);
                    BannerItem banneritem = new BannerItem();
                    banneritem.setLink(jsonobject1.getString("link"));
                    banneritem.setId(jsonobject1.getInt("id"));
                    banneritem.setTitle(jsonobject1.getString("title"));
                    banneritem.setImage(jsonobject1.getString("image"));
                    banners.add(banneritem);
                }

                activity.app.setBanners(banners);
            }
        } catch (JSONException jsonexception) {
            // A failed parse only logs. Values stored before the failure, such as the ad interval,
            // stay set.
            jsonexception.printStackTrace();
        }
    }
}
