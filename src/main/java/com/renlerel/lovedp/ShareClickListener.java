package com.renlerel.lovedp;

import android.view.View;
import android.widget.Toast;

class ShareClickListener implements View.OnClickListener {
    final DownloadActivity activity;

    ShareClickListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Sharing is allowed only once activity.saved is true. Until then a toast asks the user
        // to retry.
        if(!activity.saved){
            Toast.makeText(activity, "Image Loading. Try Again", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.shareToPackage("", activity.imageFile);
    }
}
