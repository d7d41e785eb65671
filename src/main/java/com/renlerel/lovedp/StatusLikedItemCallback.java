/*
 * Turns StatusAdapter item actions into StatusLikedActivity calls, each looking up the status text
 * at adapter position i. Copy confirms with "Status Copied.". Share and onWhatsAppClick differ
 * only in the flag passed to shareStatus.
 */
package com.renlerel.lovedp;

import app.wallpaper.adapter.StatusAdapter;
import app.wallpaper.model.StatusItem;

class StatusLikedItemCallback implements StatusAdapter.ItemCallback {

    final StatusLikedActivity activity;

    StatusLikedItemCallback(StatusLikedActivity statusLikedActivity) {
        this.activity = statusLikedActivity;
    }

    @Override
    public void onCopyClick(int i) {
        // The entry at i must be a StatusItem, or the cast throws ClassCastException.
        activity.copyStatus(((StatusItem) activity.items.get(i)).getText(), "Status Copied.");
    }

    @Override
    public void onShareClick(int i) {
        activity.shareStatus(((StatusItem) activity.items.get(i)).getText(), false);
    }

    @Override
    public void onWhatsAppClick(int i) {
        this.activity.shareStatus(((StatusItem) this.activity.items.get(i)).getText(), true);
    }
}
