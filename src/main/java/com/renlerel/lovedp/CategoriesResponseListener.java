/*
 * Parses the categories response and rebuilds the fragment's list. The spinner goes off first,
 * whatever the outcome.
 */
package com.renlerel.lovedp;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.wallpaper.model.Category;

/**
 * Replaces the categories page's list with the categories from the response.
 */
class CategoriesResponseListener implements Response.Listener<String> {
    final CategoriesFragment fragment;

    CategoriesResponseListener(CategoriesFragment categoriesFragment) {
        fragment = categoriesFragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.refreshLayout.setRefreshing(false);
        try {
            JSONObject json = new JSONObject(response);
            // Any other status leaves both the list and the adapter untouched.
            if (json.getString("status").equals("success")) {
                fragment.items.clear();
                // Reading the field as a string and parsing it again accepts either a JSON array
                // or a string that holds one.
                JSONArray categories = new JSONArray(json.getString("categories"));
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject obj = categories.getJSONObject(i);
                    Category category = new Category();
                    // Each entry needs id, name and image. If one is missing, a JSONException ends
                    // the loop and is caught below, and notifyDataSetChanged is skipped.
                    category.setId(obj.getInt("id"));
                    category.setName(obj.getString("name"));
                    category.setImage(obj.getString("image"));
                    fragment.items.add(category);
                }
                fragment.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
