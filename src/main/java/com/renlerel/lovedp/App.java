package com.renlerel.lovedp;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.onesignal.fb;

import app.wallpaper.model.ImageItem;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

/**
 * Holds what the screens share: the request queue, the server address, the banners, the tapped
 * wallpaper and its loaded preview.
 */
public class App extends Application {
	private static App instance;
	private RequestQueue requestQueue;
	private ArrayList<BannerItem> banners = new ArrayList<BannerItem>();
	private ImageItem clickedItem;
	private ImageView previewImage;
	/**
	 * Screen width in pixels, stored by the splash screens.
	 */
	private int screenWidth;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// The push service reports opened and received notifications to these two handlers.
		fb.init(this, new NotificationOpenHandler(), new StatusOfDayHandler());
	}

	public static App getInstance() {
		return instance;
	}

	public RequestQueue getRequestQueue() {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(this);
		}
		return requestQueue;
	}

	public void addToRequestQueue(Request request) {
		getRequestQueue().add(request);
	}

	/**
	 * The content server's address: the "base_url" setting, or the default in resources.
	 */
	public String getBaseUrl() {
		return getPrefs().getString("base_url", getString(R.string.base_url));
	}

	public SharedPreferences getPrefs() {
		return PreferenceManager.getDefaultSharedPreferences(this);
	}

	/**
	 * SHA-1 of the app's signing certificates, Base64 encoded, sent to the server as "key".
	 */
	public String getSignatureHash() {
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			MessageDigest digest = MessageDigest.getInstance("SHA-1");
			if (info.signatures != null) {
				for (Signature signature : info.signatures) {
					digest.update(signature.toByteArray());
				}
			}
			return Base64.encodeToString(digest.digest(), Base64.NO_WRAP);
		} catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * The app's version code, sent to the server as "version".
	 */
	public int getVersionCode() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * "1" shows mature wallpapers, "0" leaves them out.
	 */
	public String getMature() {
		return getPrefs().getString("mature", "0");
	}

	public String getStatusLang() {
		return getPrefs().getString("status_lang", "en");
	}

	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public void setBanners(ArrayList<BannerItem> banners) {
		this.banners = banners;
	}

	public ArrayList<BannerItem> getBanners() {
		return banners;
	}

	public void setClickedItem(ImageItem item) {
		this.clickedItem = item;
	}

	public ImageItem getClickedItem() {
		return clickedItem;
	}

	public void setPreviewImage(ImageView previewImage) {
		this.previewImage = previewImage;
	}

	public ImageView getPreviewImage() {
		return previewImage;
	}
}
