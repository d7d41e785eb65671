/*
 * On tap, asks FullScreenActivity to request its related images again through loadRelatedImages.
 */
package com.renlerel.lovedp;

import android.view.View;

class FullScreenRetryClickListener implements View.OnClickListener {

    final FullScreenActivity activity;

    FullScreenRetryClickListener(FullScreenActivity fullScreenActivity) {
        this.activity = fullScreenActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.loadRelatedImages();
    }
}
