/*
 * Shows a single wallpaper. onCreate reads the item App holds, fills the labels, wires the click
 * listeners, starts the banner and interstitial ads, hands the image load to a Picasso target and
 * requests related images. Related images come from a POST to relatedimages.php, whose listeners
 * receive this activity. loadRelatedImages shows progressBar and hides reloadButton before each
 * attempt. Storage permission is checked by hasStoragePermission and requested with code 2; once
 * it is granted, onRequestPermissionsResult replays the download click.
 */
package com.renlerel.lovedp;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import app.wallpaper.model.ImageItem;
import app.wallpaper.RelatedAdapter;

import java.util.ArrayList;

/**
 * Shows the wallpaper App holds as the clicked item, with its download count and category,
 * plus a horizontal row of related images fetched from the server.
 */
public class FullScreenActivity extends android.support.v7.app.m {
    boolean imageLoaded = false;

    App app;
    ImageView downloadButton;
    ImageItem wallpaper;
    TextView downloadsText;
    TextView viewAllText;
    TextView categoryNameText;
    LinearLayout allLayout;
    RecyclerView relatedImagesView;
    /**
     * Created once and handed to RelatedAdapter in onCreate. loadRelatedImages clears this same
     * instance rather than replacing it.
     */
    ArrayList<ImageItem> relatedWallpapers = new ArrayList<>();

    boolean downloaded = false;
    ImageView wallpaperView;
    RelatedAdapter relatedAdapter;
    ProgressBar progressBar;
    Button reloadButton;

    private SharedPreferences prefs;
    /**
     * Held in a field because Picasso keeps only a weak reference to a Target, so a local target
     * could be collected before the image arrives.
     */
    private Target picassoTarget = new ImageTarget(this);

    final boolean hasStoragePermission() {
        // Check Permission for Storage
        int permissionCheck = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? PackageManager.PERMISSION_GRANTED
                : checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return (permissionCheck == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Both branches request the same permission with code 2, which onRequestPermissionsResult
     * matches. When a rationale is due, a long toast explains the request first.
     */
    @TargetApi(23)
    final void requestStoragePermission() {
        if(shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(this, "Please Provide Permission for loading images.", Toast.LENGTH_LONG).show();
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},2);
        }
        else
        {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},2);
        }
    }

    void loadRelatedImages() {
        Log.d("video play", "related videos");
        progressBar.setVisibility(View.VISIBLE);
        reloadButton.setVisibility(View.INVISIBLE);
        // Cleared before each request, so a reload starts from an empty list.
        relatedWallpapers.clear();
        Log.d("app", "package=" + app.getPackageName());
        Log.d("app", "Key=" + app.getSignatureHash());
        String url = app.getBaseUrl() + "/api/relatedimages.php";
        // Fully expires any cached entry for this URL, so a cached response is not served as
        // fresh.
        app.getRequestQueue().getCache().invalidate(url, true);
        ImagesRequest request = new ImagesRequest(this, Request.Method.POST, url, new ImagesResponseListener(this), new ImagesErrorListener(this));
        app.addToRequestQueue(request);
        // Set timeout for request
        request.setRetryPolicy(new DefaultRetryPolicy(15 * 1200,DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);

        // Ads start before the wallpaper check below, so a missing item still triggers the banner
        // and interstitial requests before the activity finishes.
        AdManager adManager = new AdManager(this);
        RelativeLayout bannerContainer = (RelativeLayout) findViewById(R.id.banner_container);
        adManager.loadRandomBanner(bannerContainer, AdConfig.facebookBannerPlacement, AdConfig.bannerAdUnit, false);
        adManager.showInterstitial(AdConfig.facebookInterstitialPlacement, AdConfig.interstitialAdUnit, true, new FullScreenAdListener(this, adManager));
        viewAllText = (TextView) findViewById(R.id.viewall);
        app = App.getInstance();
        wallpaper = app.getClickedItem();
        imageLoaded = false;
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Set Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        a(toolbar);
        i().a("Download Image");
        i().d(true);
        downloadButton = findViewById(R.id.download);
        downloadsText = findViewById(R.id.downloads);
        categoryNameText = findViewById(R.id.cname);
        allLayout = findViewById(R.id.all);
        // Returning here skips everything below, leaving relatedImagesView, progressBar and
        // reloadButton unassigned.
        if(wallpaper == null){
            Toast.makeText(getApplicationContext(), "Unable to load Image", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // A count of 12 shows as "12 Downloads".
        downloadsText.setText(wallpaper.getDownloads() + " Downloads");
        categoryNameText.setText(wallpaper.getCategoryName());
        viewAllText.setOnClickListener(new FullScreenCategoryClickListener(this));
        categoryNameText.setOnClickListener(new FullScreenCategoryOpenListener(this));
        downloadButton.setOnClickListener(new DownloadClickListener(this, adManager));
        wallpaperView = (ImageView) findViewById(R.id.image);
        Log.d("full", "url=" + app.getBaseUrl() + "/images/" + wallpaper.getFileName());
        // Picasso shows the loading drawable while fetching and again on error. The bitmap goes to
        // picassoTarget rather than straight onto wallpaperView.
        Picasso.with(this).load(app.getBaseUrl() + "/wallpapers/" + wallpaper.getFileName()).
                placeholder(R.drawable.loading).error(R.drawable.loading).into(picassoTarget);

        relatedImagesView = (RecyclerView) findViewById(R.id.relatedimages);
        reloadButton = (Button) findViewById(R.id.reload);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        // A horizontal, non-reversed layout for the strip of related images.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        relatedImagesView.setLayoutManager(linearLayoutManager);
        relatedAdapter = new RelatedAdapter(relatedWallpapers, this);
        relatedImagesView.setAdapter(relatedAdapter);
        reloadButton.setOnClickListener(new FullScreenRetryClickListener(this));
        // Called last because it uses progressBar and reloadButton, which are assigned only just
        // above.
        loadRelatedImages();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home arrow closes the screen.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Matches the request code 2 used by requestStoragePermission.
            case 2: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    Toast.makeText(getApplicationContext(), "Thank you for providing permission.", Toast.LENGTH_SHORT).show();
                    // Runs DownloadClickListener again, so the download the user started continues
                    // now that permission exists.
                    downloadButton.performClick();
                } else {
                    // permission denied
                    android.support.v7.app.l.a_2 builder = new android.support.v7.app.l.a_2(this);
                    builder.b("Permissiom");
                    builder.a("Provide Permission to load images");
                    builder.a(android.R.drawable.ic_dialog_alert);
                    builder.c("Provide Permission", new FullScreenConfirmListener(this));
                    builder.a("Cancel", new ImageDenyClickListener(this));
                    builder.c();
                }
                return;
            }
        }
    }
}
