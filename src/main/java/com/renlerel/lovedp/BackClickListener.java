/*
 * Click handler that finishes the given DownloadActivity.
 */
package com.renlerel.lovedp;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final DownloadActivity activity;

    BackClickListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
