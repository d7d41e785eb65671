/*
 * Parses the related-images reply for FullScreenActivity, hiding the progress bar first. A success
 * reply with images becomes ImageItem objects, which are appended to relatedWallpapers and handed
 * to relatedAdapter. A null image list or an unreadable reply shows the reload button instead.
 */
package com.renlerel.lovedp;

import android.view.View;

import com.android.volley.Response;

import app.wallpaper.model.ImageItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ImagesResponseListener implements Response.Listener<String> {

    final FullScreenActivity activity;

    ImagesResponseListener(FullScreenActivity fullScreenActivity) {
        this.activity = fullScreenActivity;
    }

    @Override
    public void onResponse(String response) {
        System.out.println(response);
        activity.progressBar.setVisibility(View.INVISIBLE);
        try {
            JSONObject jObj = new JSONObject(response);
            // Any status other than success changes nothing beyond the hidden progress bar.
            if (jObj.getString("status").equals("success")) {
                // getString returns a JSON null as the text "null", which the second check
                // catches. A missing "images" key throws instead and ends in the catch below.
                if (jObj.getString("images") == null || jObj.getString("images").equals("null")){
                    activity.reloadButton.setVisibility(View.VISIBLE);
                } else {
                    // Items are appended to whatever relatedWallpapers already holds; nothing is
                    // cleared first.
                    JSONArray jsonArray = new JSONArray(jObj.getString("images"));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        ImageItem item = new ImageItem();
                        item.setUrl(obj.getString("url"));
                        item.setDownloads(obj.getInt("downloads"));
                        item.setId(obj.getInt("id"));
                        item.setCategory(obj.getInt("category"));
                        item.setMature(obj.getInt("mature"));
                        item.setCategoryName(obj.getString("category_name"));
                        activity.relatedWallpapers.add(item);
                    }
                    activity.relatedAdapter.setItems(activity.relatedWallpapers);
                    activity.relatedAdapter.notifyDataSetChanged();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A reply that can't be read offers a retry, as a failed request does.
            activity.reloadButton.setVisibility(View.VISIBLE);
        }
    }
}
