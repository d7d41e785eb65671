package com.renlerel.lovedp;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.wallpaper.model.ImageItem;

/**
 * Handles one page of a category. It appends images and keeps a trailing null row while more pages
 * may follow.
 */
class CategoryPageListener implements Response.Listener<String> {
    final CategoryActivity activity;
    final int perPage;

    CategoryPageListener(CategoryActivity categoryactivity, int i) {
        activity = categoryactivity;
        perPage = i;
    }

    public void onResponse(String s) {
        System.out.println(s);
        // A cache hit leaves fromCache true, so the spinner keeps turning. A finished network fetch
        // clears it.
        if (!activity.fromCache)
            activity.refreshLayout.setRefreshing(false);
        try {
            JSONObject jsonobject = new JSONObject(s);
            if (jsonobject.getString("status").equals("success")) {
                // After a refresh or sort change the list is emptied first. endReached is reset so
                // paging can start again.
                if (activity.sortChanged) {
                    activity.items.clear();
                    activity.sortChanged = false;
                    activity.endReached = false;
                }
                // An images value with the text "null" means no results. Only the trailing
                // placeholder is removed before the toast.
                if (jsonobject.getString("images") == null || jsonobject.getString("images").equals("null")) {
                    if (activity.items.size() > 0 && activity.items.get(-1 + activity.items.size()) == null)
                        activity.items.remove(-1 + activity.items.size());
                    activity.adapter.c();
                    Toast.makeText(activity, "No Images", 0).show();
                    return;
                }
                // The old placeholder is removed before new items go in, so at most one null ever
                // ends the list.
                if (activity.items.size() > 0 && activity.items.get(-1 + activity.items.size()) == null)
                    activity.items.remove(-1 + activity.items.size());
                JSONArray jsonarray = new JSONArray(jsonobject.getString("images"));
                // A short page ends paging: with perPage 20 and 7 returned, endReached is set
                // and CategoryLoadMoreListener stops asking.
                if (jsonarray.length() != perPage) {
                    activity.endReached = true;
                }
                // offset counts items, not pages: 0 + 20 gives 20 as the next start.
                activity.offset = jsonarray.length() + activity.offset;
                Log.d("category activity", (new StringBuilder()).append("length=").append(jsonarray.length()).toString());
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
                // Only a full page appends an ad row and a null placeholder, in that order, as the
                // last two items.
                if (!activity.endReached) {
                    activity.items.add(AdHelper.createAd(activity, true, false));
                    activity.items.add(null);
                }
                activity.adapter.finishLoading();
                activity.adapter.c();
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
            activity.refreshLayout.setRefreshing(false);
        }
    }
}
