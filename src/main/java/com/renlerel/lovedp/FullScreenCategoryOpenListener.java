/*
 * Opens CategoryActivity for the current wallpaper's category, reading it at tap time and passing
 * "id" and "title" extras, exactly as FullScreenCategoryClickListener does.
 */
package com.renlerel.lovedp;

import android.content.Intent;
import android.view.View;

class FullScreenCategoryOpenListener implements View.OnClickListener {

    final FullScreenActivity activity;

    FullScreenCategoryOpenListener(FullScreenActivity fullScreenActivity) {
        this.activity = fullScreenActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, CategoryActivity.class);
        intent.putExtra("id", this.activity.wallpaper.getCategoryId());
        intent.putExtra("title", this.activity.wallpaper.getCategoryName());
        this.activity.startActivity(intent);
    }
}
