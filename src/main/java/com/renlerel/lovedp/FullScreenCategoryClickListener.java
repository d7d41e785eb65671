/*
 * Opens CategoryActivity for the category of the wallpaper shown in FullScreenActivity. It reads
 * the wallpaper at tap time and passes the category id as "id" and its name as "title".
 */
package com.renlerel.lovedp;

import android.content.Intent;
import android.view.View;

class FullScreenCategoryClickListener implements View.OnClickListener {

    final FullScreenActivity activity;

    FullScreenCategoryClickListener(FullScreenActivity fullScreenActivity) {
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
