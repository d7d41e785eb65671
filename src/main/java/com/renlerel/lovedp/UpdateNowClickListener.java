/*
 * Starts a VIEW intent for the store page of this app's package when the update dialog's button is
 * pressed. It reaches the activity through the MainConfigListener that owns the dialog.
 */
package com.renlerel.lovedp;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's store page from the update dialog.
 */
class UpdateNowClickListener implements DialogInterface.OnClickListener {
    final MainConfigListener owner;

    UpdateNowClickListener(MainConfigListener mainconfiglistener) {
        owner = mainconfiglistener;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + owner.activity.getPackageName())));
    }
}
