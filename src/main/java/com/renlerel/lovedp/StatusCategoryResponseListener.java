/*
 * Turns one category page response into list rows. Only when status equals success does it clear
 * the list for a reload, drop the trailing null placeholder, append one StatusItem per entry with
 * ads mixed in, update offset and endReached, and re-add the placeholder if more may follow. The
 * spinner is stopped before parsing, so malformed JSON only prints a stack trace.
 */
package com.renlerel.lovedp;

import android.util.Log;

import com.android.volley.Response;

import app.wallpaper.model.StatusItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class StatusCategoryResponseListener implements Response.Listener<String> {
    final StatusCategoryActivity activity;
    final int pageSize;

    StatusCategoryResponseListener(StatusCategoryActivity activity, int pageSize) {
        this.activity = activity;
        this.pageSize = pageSize;
    }

    @Override
    public void onResponse(String response) {
        activity.swipeRefresh.setRefreshing(false);
        try {
            Log.d("CaptionResponse", "response=" + response);

            JSONObject captions = new JSONObject(response);
            if (captions.getString("status").equals("success")) {

                if (activity.reload) {
                    activity.items.clear();
                    activity.reload = false;
                    activity.endReached = false;
                }

                // A null last element is the placeholder left by the previous page. Removing it
                // first keeps it from ending up in the middle of the list.
                if (activity.items.size() > 0 && activity.items.get(activity.items.size() - 1) == null) {
                    activity.items.remove(activity.items.size() - 1);
                }

                String statusChunk = captions.getString("statuses");

                JSONArray allStatuses = new JSONArray(statusChunk);

                // pageSize is the limit the request asked for, so any other count, such as 14 of
                // 20, marks the last page.
                if (allStatuses.length() != pageSize)
                    activity.endReached = true;

                // offset counts statuses, not pages: 0 + 20 gives 20 as the next start.
                activity.offset = allStatuses.length() + activity.offset;

                for (int i = 0; i < allStatuses.length(); i++) {
                    JSONObject jsonObject = allStatuses.getJSONObject(i);
                    StatusItem item = new StatusItem();
                    item.setId(jsonObject.getInt("id"));
                    item.setText(jsonObject.getString("text"));
                    item.setCategoryId(jsonObject.getInt("cid"));
                    item.setCategoryName(jsonObject.getString("cname"));

                    // Ads go in before the item at index 10 and, in responses longer than 20
                    // entries, before index 20. With 25 entries the rows run s0 to s9, ad, s10 to
                    // s19, ad, s20 to s24.
                    if (i > 0) {

                        if (i == 10)
                            activity.items.add(AdHelper.createAd(activity, true, false));
                        if (i == 20) {
                            activity.items.add(AdHelper.createAd(activity, false, true));
                        }
                    }

                    activity.items.add(item);
                }

                // The null appended here marks that another page may follow, and the next
                // successful response removes it again.
                if (!activity.endReached)
                    activity.items.add(null);


                activity.adapter.finishLoading();
                activity.adapter.notifyDataSetChanged();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
