/*
 * Turns status-list button taps into StatusCategoryActivity actions. Each position indexes
 * activity.items, and that entry is cast to StatusItem for its text, so the position must be valid
 * and the entry a StatusItem.
 */
package com.renlerel.lovedp;

import app.wallpaper.model.StatusItem;
import app.wallpaper.adapter.StatusAdapter;

class StatusCategoryItemCallback implements StatusAdapter.ItemCallback {
    final StatusCategoryActivity activity;

    StatusCategoryItemCallback(StatusCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCopyClick(int position) {
        activity.copyStatus(((StatusItem) activity.items.get(position)).getText(), "Status Copied.");
    }

    @Override
    public void onShareClick(int position) {
        activity.shareStatus(((StatusItem) activity.items.get(position)).getText(), false);
    }

    @Override
    public void onWhatsAppClick(int position) {
        // Differs from onShareClick only in passing true to shareStatus.
        activity.shareStatus(((StatusItem) activity.items.get(position)).getText(), true);
    }
}
