/*
 * Starts StatusLikedActivity with a "title" extra; the intent is built from the fragment's e()
 * result and handed to the fragment's a() method, so this class never starts it itself.
 */
package com.renlerel.lovedp;

import android.content.Intent;
import android.view.View;

/**
 * Opens StatusLikedActivity, the statuses kept in the local database.
 */
class LikedStatusClickListener implements View.OnClickListener {
    final MenuFragment fragment;

    LikedStatusClickListener(MenuFragment menuFragment) {
        fragment = menuFragment;
    }

    @Override
    public void onClick(View view) {
        // The fragment supplies the intent's context through e().
        Intent intent = new Intent(fragment.e(), StatusLikedActivity.class);
        intent.putExtra("title", "Liked Status");
        fragment.a(intent);
    }
}
