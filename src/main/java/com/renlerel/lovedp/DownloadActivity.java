package com.renlerel.lovedp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves the wallpaper shown full screen to a picture file, records the download on the server and
 * offers to share the file. Opened with the wallpaper's "id" as a String.
 */
public class DownloadActivity extends android.support.v7.app.m {
    App app;
    /**
     * True once the file is written; the share buttons wait for it.
     */
    boolean saved = false;
    File imageFile;
    ProgressBar progressBar;
    ImageView checkedView;
    TextView titleView;
    String wallpaperId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        app = App.getInstance();
        wallpaperId = getIntent().getStringExtra("id");
        progressBar = (ProgressBar) findViewById(R.id.progress);
        checkedView = (ImageView) findViewById(R.id.checked);
        titleView = (TextView) findViewById(R.id.title);
        findViewById(R.id.whatsapp).setOnClickListener(new WhatsAppShareClickListener(this));
        findViewById(R.id.facebook).setOnClickListener(new FacebookShareClickListener(this));
        findViewById(R.id.instagram).setOnClickListener(new InstagramShareClickListener(this));
        findViewById(R.id.share).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
        RelativeLayout bannerContainer = (RelativeLayout) findViewById(R.id.banner_container);
        AdManager adManager = new AdManager(this);
        adManager.loadRandomBannerWithFallback(bannerContainer, AdConfig.facebookRectanglePlacement, AdConfig.nativeAdUnit, new BannerAdCallback(this, adManager, bannerContainer));
        imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "LoveDP/" + wallpaperId + ".jpg");
        new SaveImageTask().execute();
    }

    /**
     * Tells the server that this wallpaper was downloaded once more.
     */
    void recordDownload(String id) {
        String url = app.getBaseUrl() + "/api/download.php";
        app.addToRequestQueue(new DownloadRequest(this, Request.Method.POST, url, new DownloadResponseListener(this), new DownloadErrorListener(this), id));
    }

    /**
     * Shares the file to the given app; an empty package lets the user choose.
     */
    void shareToPackage(String packageName, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        if (packageName.isEmpty()) {
            startActivity(Intent.createChooser(intent, "Share Image"));
        } else {
            intent.setPackage(packageName);
            startActivity(intent);
        }
    }

    /**
     * Writes the preview image as a JPEG, then runs DownloadDoneRunnable on the main thread;
     * success is 1 only when the file was written.
     */
    class SaveImageTask extends AsyncTask<Void, Void, Void> {
        int success = 0;
        final DownloadActivity outer = DownloadActivity.this;

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                Bitmap bitmap = ((BitmapDrawable) app.getPreviewImage().getDrawable()).getBitmap();
                imageFile.getParentFile().mkdirs();
                FileOutputStream out = new FileOutputStream(imageFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
                success = 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
            runOnUiThread(new DownloadDoneRunnable(this));
            return null;
        }
    }
}
