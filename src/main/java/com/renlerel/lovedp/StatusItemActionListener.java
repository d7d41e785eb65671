package com.renlerel.lovedp;

import app.wallpaper.model.StatusItem;

/**
 * Maps row buttons to HomeFragment actions. The position indexes statusList and must point at a
 * StatusItem, or the cast fails on ad or null entries.
 */
class StatusItemActionListener implements app.wallpaper.adapter.StatusAdapter.ItemCallback {
    final HomeFragment fragment;

    StatusItemActionListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCopyClick(int item) {
        StatusItem statusItem = (StatusItem) fragment.statusList.get(item);
        fragment.copyToClipboard(statusItem.getText(), "Status Copied.");
    }

    @Override
    public void onWhatsAppClick(int item) {
        StatusItem statusItem = (StatusItem) fragment.statusList.get(item);
        // WhatsApp and share call shareText with the same text and differ only in the flag: true
        // here (the WhatsApp button), false for share.
        fragment.shareText(statusItem.getText(), true);
    }

    @Override
    public void onShareClick(int item) {
        StatusItem statusItem = (StatusItem) fragment.statusList.get(item);
        fragment.shareText(statusItem.getText(), false);
    }
}
