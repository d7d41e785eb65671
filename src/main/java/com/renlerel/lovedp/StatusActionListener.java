package com.renlerel.lovedp;

import base.content.adapter.StatusAdapter;
import base.content.model.StatusItem;

class StatusActionListener implements StatusAdapter.ItemActionListener {

    final StatusLikedActivity activity;

    StatusActionListener(StatusLikedActivity statusLikedActivity) {
        this.activity = statusLikedActivity;
    }

    @Override
    public void onCopy(int i) {
        // i indexes activity.items directly. The entry at that position must be a StatusItem or
        // the cast fails.
        activity.copyStatus(((StatusItem) activity.items.get(i)).getText(), "Status Copied.");
    }

    @Override
    public void onShare(int i) {
        activity.shareStatus(((StatusItem) activity.items.get(i)).getText(), false);
    }

    @Override
    public void onShareToWhatsApp(int i) {
        this.activity.shareStatus(((StatusItem) this.activity.items.get(i)).getText(), true);
    }
}
