package com.renlerel.lovedp;

import android.view.View;
import android.widget.Toast;

class ImageLoadingClickListener implements View.OnClickListener {
    final DownloadActivity activity;

    ImageLoadingClickListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Sharing is allowed only once activity.saving is true. Until then a toast asks the user
        // to retry.
        if(!activity.saving){
            Toast.makeText(activity, "Image Loading. Try Again", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.shareToPackage("", activity.screenshotFile);
    }
}
