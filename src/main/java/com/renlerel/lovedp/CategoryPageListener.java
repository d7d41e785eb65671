/*
 * Parses one page of category images from a JSON reply into the activity's shared item list and
 * then tells the adapter to update. It reads and writes the activity's fromCache, sortChanged,
 * endReached and offset, which CategoryPageRequest, CategoryRefreshListener and
 * CategoryLoadMoreListener also use. A refresh sets sortChanged so this listener empties the list
 * first, and a short page sets endReached so paging stops. While more pages may follow, the list
 * ends with an ad item and a null placeholder, and the next reply removes that placeholder before
 * appending.
 */
package com.renlerel.lovedp;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.wallpaper.model.ImageItem;

class CategoryPageListener implements Response.Listener<String> {
    final CategoryActivity activity;
    final int perPage;

    CategoryPageListener(CategoryActivity activity, int perPage) {
        this.activity = activity;
        this.perPage = perPage;
    }

    public void onResponse(String response) {
        System.out.println(response);
        // A cache hit leaves fromCache true, so the spinner keeps turning. A finished network fetch
        // clears it.
        if (!activity.fromCache)
            activity.refreshLayout.setRefreshing(false);
        try {
            JSONObject json = new JSONObject(response);
            // Any status other than success changes nothing here, apart from the spinner step
            // above.
            if (json.getString("status").equals("success")) {
                // After a refresh or sort change the list is emptied first. endReached is reset so
                // paging can start again.
                if (activity.sortChanged) {
                    activity.items.clear();
                    activity.sortChanged = false;
                    activity.endReached = false;
                }
                // A JSON null images field reads back as the text null. The trailing placeholder
                // is dropped and a toast is shown, but offset and endReached are left as they
                // were.
                if (json.getString("images") == null || json.getString("images").equals("null")) {
                    if (activity.items.size() > 0 && activity.items.get(activity.items.size() - 1) == null)
                        activity.items.remove(activity.items.size() - 1);
                    activity.adapter.c();
                    Toast.makeText(activity, "No Images", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Removes the null placeholder left by the previous page, so it never ends up
                // between two pages of images.
                if (activity.items.size() > 0 && activity.items.get(activity.items.size() - 1) == null)
                    activity.items.remove(activity.items.size() - 1);
                JSONArray images = new JSONArray(json.getString("images"));
                // A short page ends paging: with perPage 20 and 7 returned, endReached is set
                // and CategoryLoadMoreListener stops asking.
                if (images.length() != perPage) {
                    activity.endReached = true;
                }
                // offset counts items, not pages: 0 + 20 gives 20 as the next start.
                activity.offset = images.length() + activity.offset;
                Log.d("category activity", "length=" + images.length());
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
                // The ad item and the null placeholder are added only while paging goes on.
                // CategorySpanLookup gives null 2 spans, so the placeholder gets its own wide
                // cell.
                if (!activity.endReached) {
                    activity.items.add(AdHelper.createAd(activity, true, false));
                    activity.items.add(null);
                }
                activity.adapter.finishLoading();
                activity.adapter.c();
            }
        } catch (JSONException e) {
            // A malformed reply stops the spinner even after a cache hit. Items added before the
            // bad entry stay in the list, and offset has already moved forward.
            e.printStackTrace();
            activity.refreshLayout.setRefreshing(false);
        }
    }
}
