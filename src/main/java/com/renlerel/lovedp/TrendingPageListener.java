package com.renlerel.lovedp;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.wallpaper.model.ImageItem;

/**
 * Parses one page of trending images for TrendingActivity into its shared item list and updates
 * the adapter. It reads fromCache, which TrendingPageRequest sets from Volley's markers, and uses
 * the activity's refreshing, endReached and offset to decide whether to clear the list, whether
 * paging goes on and where the next page starts. While more pages may follow, the list ends with
 * an ad item and a null placeholder, which the next reply removes first.
 */
class TrendingPageListener implements Response.Listener<String> {
    final TrendingActivity activity;
    final int perPage;

    TrendingPageListener(TrendingActivity activity, int perPage) {
        this.activity = activity;
        this.perPage = perPage;
    }

    public void onResponse(String response) {
        System.out.println(response);
        // A cache hit leaves fromCache true, so the spinner keeps turning. A finished network fetch
        // clears it, so the spinner stops here.
        if (!activity.fromCache)
            activity.swipeRefresh.setRefreshing(false);
        try {
            JSONObject json = new JSONObject(response);
            if (json.getString("status").equals("success")) {
                // refreshing means the list is rebuilt from scratch. Both flags are reset before
                // the new page is added.
                if (activity.refreshing) {
                    activity.items.clear();
                    activity.refreshing = false;
                    activity.endReached = false;
                }
                // A JSON null images field reads back as the text null. The placeholder is dropped
                // and a toast is shown, but offset and endReached stay unchanged.
                if (json.getString("images") == null || json.getString("images").equals("null")) {
                    if (activity.items.size() > 0 && activity.items.get(activity.items.size() - 1) == null)
                        activity.items.remove(activity.items.size() - 1);
                    activity.adapter.c();
                    Toast.makeText(activity, "No Images", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Removes the previous page's null placeholder so new images follow the old ones
                // directly.
                if (activity.items.size() > 0 && activity.items.get(activity.items.size() - 1) == null)
                    activity.items.remove(activity.items.size() - 1);
                JSONArray images = new JSONArray(json.getString("images"));
                // A short page marks the end: with perPage 20 and 7 returned, endReached becomes
                // true and no placeholder follows.
                if (images.length() != perPage) {
                    activity.endReached = true;
                }
                // offset counts items, not pages: a page of 20 after an offset of 40 moves it to
                // 60.
                activity.offset = images.length() + activity.offset;
                for (int i = 0; i < images.length(); i++) {
                    JSONObject obj = images.getJSONObject(i);
                    ImageItem item = new ImageItem();
                    item.setUrl(obj.getString("url"));
                    item.setDownloads(obj.getInt("downloads"));
                    item.setId(obj.getInt("id"));
                    item.setCategory(obj.getInt("category"));
                    item.setMature(obj.getInt("mature"));
                    item.setCategoryName(obj.getString("category_name"));
                    activity.items.add(item);
                }
                // The ad item and the null placeholder are appended only while more pages are
                // expected.
                if (!activity.endReached) {
                    activity.items.add(AdHelper.createAd(activity, true, false));
                    activity.items.add(null);
                }
                activity.adapter.finishLoading();
                activity.adapter.c();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed reply stops the spinner even after a cache hit. Items parsed before the
            // error stay, and offset has already advanced.
            activity.swipeRefresh.setRefreshing(false);
        }
    }
}
