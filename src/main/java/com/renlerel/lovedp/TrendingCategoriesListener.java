/*
 * Turns the trending-categories JSON reply into CategoryItem objects, each with its own list of
 * ImageItems, and replaces TrendingFragment's item list with them. It reads fragment.fromCache,
 * which TrendingCategoriesRequest sets from Volley's markers, to decide whether to stop the
 * refresh spinner. There is no paging: each successful reply clears and refills the whole list and
 * then notifies the adapter.
 */
package com.renlerel.lovedp;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import core.app.model.CategoryItem;
import app.wallpaper.model.ImageItem;

class TrendingCategoriesListener implements Response.Listener<String> {
    final TrendingFragment fragment;

    TrendingCategoriesListener(TrendingFragment trendingfragment) {
        fragment = trendingfragment;
    }

    public void onResponse(String s) {
        System.out.println(s);
        // A cache hit leaves fromCache true, so the spinner keeps turning. A network response stops
        // it.
        if (!fragment.fromCache)
            fragment.refreshLayout.setRefreshing(false);
        try {
            JSONObject jsonobject = new JSONObject(s);
            if (jsonobject.getString("status").equals("success")) {
                // The list is cleared before parsing. If an entry fails, the categories parsed
                // before it stay and the rest are missing.
                fragment.items.clear();
                JSONArray jsonarray = jsonobject.getJSONArray("data");
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonobject1 = jsonarray.getJSONObject(i);
                    CategoryItem categoryitem = new CategoryItem();
                    categoryitem.setName(jsonobject1.getString("name"));
                    categoryitem.setCname(jsonobject1.getString("cname"));
                    categoryitem.setType(jsonobject1.getString("type"));
                    // Each category's images are read as a string and then parsed. The field can
                    // be a JSON array or a string holding one.
                    JSONArray jsonarray1 = new JSONArray(jsonobject1.getString("images"));
                    ArrayList<ImageItem> images = new ArrayList<ImageItem>();
                    for (int j = 0; j < jsonarray1.length(); j++) {
                        JSONObject jsonobject2 = jsonarray1.getJSONObject(j);
                        ImageItem imageitem = new ImageItem();
                        imageitem.setUrl(jsonobject2.getString("url"));
                        imageitem.setDownloads(jsonobject2.getInt("downloads"));
                        imageitem.setId(jsonobject2.getInt("id"));
                        imageitem.setCategory(jsonobject2.getInt("category"));
                        imageitem.setMature(jsonobject2.getInt("mature"));
                        imageitem.setCategoryName(jsonobject2.getString("category_name"));
                        images.add(imageitem);
                    }

                    categoryitem.setImages(images);
                    fragment.items.add(categoryitem);
                }
                // The adapter is notified once, after all categories are added, not once per
                // category.
                fragment.adapter.c();
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
            // A parse error also stops the spinner, even after a cache hit. Without this,
            // fromCache being true would keep it turning.
            fragment.refreshLayout.setRefreshing(false);
        }
    }
}
