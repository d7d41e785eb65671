/*
 * Parses a captions reply into the HomeFragment's shared lists. On a success status it resets the
 * list for a refresh, replaces the categories when present and drops the old loading placeholder.
 * It then appends the new statuses with ad rows mixed in, adds a fresh null placeholder unless
 * this page was the last, and notifies both adapters.
 */
package com.renlerel.lovedp;

import android.util.Log;

import com.android.volley.Response;

import app.wallpaper.model.Category;
import app.wallpaper.model.StatusItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CaptionsResponseListener implements Response.Listener<String> {

    final HomeFragment home;
    final int limit;

    CaptionsResponseListener(HomeFragment homeFragment, int limit) {
        this.home = homeFragment;
        this.limit = limit;
    }

    @Override
    public void onResponse(String response) {
        // The spinner stops before parsing, so a reply that throws JSONException still ends the
        // refresh, and any status other than success leaves everything else unchanged.
        home.swipeRefresh.setRefreshing(false);
        try {
            Log.d("CaptionResponse", "response=" + response);
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("status").equals("success")) {

                // A refresh empties the list only once the new page has arrived, so the old rows
                // stay visible until then.
                if (home.refreshing) {
                    home.statusList.clear();
                    home.refreshing = false;
                    home.endReached = false;
                }
                if (jsonObject.has("categories")) {
                    home.categories.clear();
                    String categoriesResponse = jsonObject.getString("categories");
                    Log.d("caption", "category response=" + categoriesResponse);
                    JSONArray jsonArray = new JSONArray(categoriesResponse);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jSONObject = jsonArray.getJSONObject(i);
                        Category category = new Category();
                        category.setId(jSONObject.getInt("id"));
                        category.setName(jSONObject.getString("name"));
                        category.setImage(jSONObject.getString("image"));
                        home.categories.add(category);
                    }
                    home.categoryAdapter.setItems(home.categories);
                    home.categoryAdapter.notifyDataSetChanged();
                }
                // A trailing null is the loading placeholder left by the previous page. It is
                // removed here so the placeholder stays last after this page is appended.
                if (home.statusList.size() > 0 && home.statusList.get(home.statusList.size() - 1) == null) {
                    home.statusList.remove((home.statusList.size() - 1));
                }
                JSONArray jsonArray2 = new JSONArray(jsonObject.getString("statuses"));
                // A short page marks the end. With limit 20, a reply of 20 statuses keeps paging
                // open, while a reply of 7 sets endReached and no placeholder is added.
                if (jsonArray2.length() != this.limit) {
                    home.endReached = true;
                }
                for (int i2 = 0; i2 < jsonArray2.length(); i2++) {
                    JSONObject jSONObject2 = jsonArray2.getJSONObject(i2);
                    StatusItem item = new StatusItem();
                    item.setId(jSONObject2.getInt("id"));
                    item.setText(jSONObject2.getString("text"));
                    item.setCategoryId(jSONObject2.getInt("cid"));
                    item.setCategoryName(jSONObject2.getString("cname"));
                    // Ad rows are added only when home.e() is non-null. One goes before the status
                    // at index 10 and another before index 20, so a 21-status page yields 23 rows
                    // before any placeholder.
                    if (!(this.home.e() == null || i2 <= 0)) {
                        if (i2 == 10) {
                            home.statusList.add(AdHelper.createAd(this.home.e(), true, false));
                        }
                        if (i2 == 20) {
                            home.statusList.add(AdHelper.createAd(this.home.e(), false, true));
                        }
                    }
                    home.statusList.add(item);
                }

                // The null entry stays last while more pages may come, and the next page removes
                // it again at the step above.
                if (!home.endReached) {
                    home.statusList.add(null);
                }
                home.statusAdapter.updateLoadingState();
                home.statusAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
