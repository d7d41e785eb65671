package com.renlerel.lovedp;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.wallpaper.model.ImageItem;

/**
 * Turns one page of the latest feed into items: optional banner list, images, ads, and a trailing
 * null loading row while more pages remain.
 */
class LatestResponseListener implements Response.Listener<String> {
	final LatestFragment fragment;
	final int limit;

	LatestResponseListener(LatestFragment fragment, int limit) {
		this.fragment = fragment;
		this.limit = limit;
	}

	public void onResponse(String response) {
		System.out.println(response);
		fragment.refreshLayout.setRefreshing(false);
		try {
			JSONObject json = new JSONObject(response);
			String status = json.getString("status");

			if (status.equals("success")) {

				// The first response after a refresh clears the list and re-enables paging.
				if (fragment.resetItems) {
					fragment.items.clear();
					fragment.resetItems = false;
					fragment.reachedEnd = false;
				}

				// Banners are read only when images is present and not the text null; the whole
				// list goes in as one item, at the top of an empty list only: later pages refill it
				// in place.
				if (json.has("banners")
						&& json.getString("images") != null && !json.getString("images").equals("null")) {
					try {
						JSONArray jsonAppList = new JSONArray(
								json.getString("banners"));

						fragment.banners.clear();

						for (int i = 0; i < jsonAppList.length(); i++) {

							JSONObject obj = jsonAppList.getJSONObject(i);
							BannerItem item = new BannerItem();
							item.setImage(obj.getString("image"));
							item.setLink(obj
									.getString("link"));
							item.setTitle(obj.getString("title"));

							fragment.banners.add(item);

						}
						if (fragment.items.isEmpty())
							fragment.items.add(fragment.banners);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

                /*check whether new data available*/
				if (json.getString("images") == null
						|| json.getString("images").equals("null")) {
					// Drops the trailing null loading row; reachedEnd is left as it was.
					if (fragment.items.size() > 0) {
						if (fragment.items.get(fragment.items.size() - 1) == null) {
							fragment.items.remove(fragment.items.size() - 1);
						}
					}
					fragment.adapter.c();
				} else {

                    /*If there is new data, remove the loading progress bar*/
					if (fragment.items.size() > 0) {
						// Removes the loading row before the new page is appended.
						if (fragment.items.get(fragment.items.size() - 1) == null) {
							fragment.items.remove(fragment.items.size() - 1);
						}
					}

					JSONArray jsonAppList = new JSONArray(
							json.getString("images"));

					// Any length other than limit ends paging: limit 26 with 20 images sets
					// reachedEnd.
					if(jsonAppList.length()!=limit) {
						fragment.reachedEnd=true;
					}

					// add images start value for the next loading
					fragment.start+=jsonAppList.length();

					for (int i = 0; i < jsonAppList.length(); i++) {

						JSONObject obj = jsonAppList.getJSONObject(i);
						ImageItem item = new ImageItem();
						item.setUrl(obj.getString("url"));
						item.setDownloads(
								obj.getInt("downloads"));
						item.setId(obj.getInt("id"));
						item.setCategory(obj.getInt("category"));
						item.setMature(obj.getInt("mature"));
						item.setCategoryName(obj.getString("category_name"));

						fragment.items.add(item);

						// Insert ads into the feed
						if(fragment.e() != null) {
							// Ads follow the 14th image (AdMob) and the 26th (Facebook); pages
							// shorter than 14 get none.
							if(i>0) {
								if (i==13) {
									fragment.items.add(AdHelper.createAd(fragment.e(), true, false));
								} else if (i==25) {
									fragment.items.add(AdHelper.createAd(fragment.e(), false, true));
								}
							}
						}
					}

					// The null sentinel is the loading row, which the span lookup gives a full
					// row.
					if(!fragment.reachedEnd)
						fragment.items.add(null);

					fragment.adapter.finishLoading();
					fragment.adapter.c();

				}

			}

		} catch (JSONException e) {
			// A parse error can leave part of a page already added.
			e.printStackTrace();
			fragment.refreshLayout.setRefreshing(false);
		}
	}
}
