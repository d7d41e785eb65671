/*
 * Handles a tap on the download control in FullScreenActivity. Once the image has loaded and
 * storage permission is held, it passes the image view to the app, raises the shown download count
 * and opens DownloadActivity with the wallpaper id. It shows an interstitial only if one is
 * already loaded. Without permission, it requests storage permission instead.
 */
package com.renlerel.lovedp;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class DownloadClickListener implements View.OnClickListener {

    final FullScreenActivity activity;
    final AdManager interstitial;

    DownloadClickListener(FullScreenActivity fullScreenActivity, AdManager adManager) {
        this.activity = fullScreenActivity;
        this.interstitial = adManager;
    }

    @Override
    public void onClick(View view) {
        // ImageTarget sets imageLoaded to true only after the bitmap arrives. A tap before that
        // just shows the toast.
        if (!activity.imageLoaded) {
            Toast.makeText(activity, "Image Loading. Try Again", Toast.LENGTH_SHORT).show();
        } else if (this.activity.hasStoragePermission()) {
            activity.app.setPreviewImage(activity.wallpaperView);

            Intent intent = new Intent(this.activity, DownloadActivity.class);
            // The id goes as a String extra, so the receiving side must read it with the string
            // getter.
            intent.putExtra("id", "" + activity.wallpaper.getId());
            // The shown count is raised by one here, before DownloadActivity starts.
            this.activity.wallpaper.setDownloads(activity.wallpaper.getDownloads() + 1);
            activity.downloadsText.setText(activity.wallpaper.getDownloads() + " Downloads");
            activity.startActivity(intent);
            if (interstitial.isInterstitialLoaded()) {
                interstitial.showLoadedInterstitial();
            }
        } else {
            this.activity.requestStoragePermission();
        }
    }
}
