/*
 * Handles the deny button of a dialog by showing a short toast, through the application context,
 * saying that images will not be loaded.
 */
package com.renlerel.lovedp;

import android.content.DialogInterface;
import android.widget.Toast;

class ImageDenyClickListener implements DialogInterface.OnClickListener {
    final FullScreenActivity activity;

    ImageDenyClickListener(FullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(activity.getApplicationContext(), "Images will not be loaded", Toast.LENGTH_SHORT).show();
    }
}
