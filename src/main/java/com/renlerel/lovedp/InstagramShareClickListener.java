package com.renlerel.lovedp;

import android.view.View;
import android.widget.Toast;

class InstagramShareClickListener implements View.OnClickListener {
    final DownloadActivity activity;

    InstagramShareClickListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // imageFile is shared only after activity.saved is set; before that, a toast asks
        // the user to retry.
        if(!activity.saved){
            Toast.makeText(activity, "Downloading Image. Try Again", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.shareToPackage("com.instagram.android", activity.imageFile);
    }
}
