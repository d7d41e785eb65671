/*
 * Applies the outcome of an image save to the download screen. Only when the task's success flag
 * equals 1 does it mark the image saved, swap the progress bar for the check mark, retitle the
 * screen and record the download by wallpaper id; any other value leaves the screen as it was.
 */
package com.renlerel.lovedp;

import android.view.View;

class DownloadDoneRunnable implements Runnable {
    final DownloadActivity.SaveImageTask task;

    DownloadDoneRunnable(DownloadActivity.SaveImageTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.success == 1) {

            task.outer.saved = true;
            task.outer.progressBar.setVisibility(View.GONE);
            task.outer.checkedView.setVisibility(View.VISIBLE);
            task.outer.titleView.setText(task.outer.getString(R.string.photo_downloaded));
            task.outer.recordDownload(task.outer.wallpaperId);
        }
    }
}
