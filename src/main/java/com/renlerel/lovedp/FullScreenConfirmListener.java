/*
 * Handles the confirm button of a dialog by asking the full-screen activity to request storage
 * permission; the dialog and button index are not read.
 */
package com.renlerel.lovedp;

import android.content.DialogInterface;

class FullScreenConfirmListener implements DialogInterface.OnClickListener {
    final FullScreenActivity activity;

    FullScreenConfirmListener(FullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.requestStoragePermission();
    }
}
