package com.renlerel.lovedp;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.wallpaper.model.ImageItem;

/**
 * Handles one page of trending images. It appends the page to the activity's list and keeps a
 * trailing null row while more pages may follow.
 */
class TrendingPageListener implements Response.Listener<String> {
    final TrendingActivity activity;
    final int perPage;

    TrendingPageListener(TrendingActivity trendingActivity, int i) {
        activity = trendingActivity;
        perPage = i;
    }

    public void onResponse(String s) {
        System.out.println(s);
        // A cache hit leaves fromCache true, so the spinner keeps turning. A finished network fetch
        // clears it, so the spinner stops here.
        if (!activity.fromCache)
            activity.swipeRefresh.setRefreshing(false);
        try {
            JSONObject jsonobject = new JSONObject(s);
            if (jsonobject.getString("status").equals("success")) {
                // refreshing means the list is rebuilt from scratch. Both flags are reset before
                // the new page is added.
                if (activity.refreshing) {
                    activity.items.clear();
                    activity.refreshing = false;
                    activity.endReached = false;
                }
                // An images value with the text "null" means no results. The list is then left as
                // is, minus its placeholder row.
                if (jsonobject.getString("images") == null || jsonobject.getString("images").equals("null")) {
                    if (activity.items.size() > 0 && activity.items.get(-1 + activity.items.size()) == null)
                        activity.items.remove(-1 + activity.items.size());
                    activity.adapter.c();
                    Toast.makeText(activity, "No Images", 0).show();
                    return;
                }
                // The trailing null row is removed before new items go in, so at most one
                // placeholder ever ends the list.
                if (activity.items.size() > 0 && activity.items.get(-1 + activity.items.size()) == null)
                    activity.items.remove(-1 + activity.items.size());
                JSONArray jsonarray = new JSONArray(jsonobject.getString("images"));
                // A short page marks the end: with perPage 20 and 7 returned, endReached becomes
                // true and no placeholder follows.
                if (jsonarray.length() != perPage) {
                    activity.endReached = true;
                }
                // offset counts items, not pages: 20 + 20 gives 40 as the next start.
                activity.offset = jsonarray.length() + activity.offset;
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonobject1 = jsonarray.getJSONObject(i);
                    ImageItem imageitem = new ImageItem();
                    imageitem.setUrl(jsonobject1.getString("url"));
                    imageitem.setDownloads(jsonobject1.getInt("downloads"));
                    imageitem.setId(jsonobject1.getInt("id"));
                    imageitem.setCategory(jsonobject1.getInt("category"));
                    imageitem.setMature(jsonobject1.getInt("mature"));
                    imageitem.setCategoryName(jsonobject1.getString("category_name"));
                    activity.items.add(imageitem);
                }
                // Only after a full page is an ad row and a null placeholder appended as the last
                // two items.
                if (!activity.endReached) {
                    activity.items.add(AdHelper.createAd(activity, true, false));
                    activity.items.add(null);
                }
                activity.adapter.finishLoading();
                activity.adapter.c();
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
            activity.swipeRefresh.setRefreshing(false);
        }
    }
}
