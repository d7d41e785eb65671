/*
 * Picasso target for the full-screen wallpaper, putting the placeholder, the loaded bitmap or the
 * error drawable into wallpaperView. Only a loaded bitmap sets imageLoaded, which
 * DownloadClickListener checks before allowing a download.
 */
package com.renlerel.lovedp;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

class ImageTarget implements Target {

    final FullScreenActivity activity;

    ImageTarget(FullScreenActivity fullScreenActivity) {
        this.activity = fullScreenActivity;
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
        // On failure the error drawable replaces the image, and imageLoaded keeps its value.
        this.activity.wallpaperView.setImageDrawable(drawable);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        activity.wallpaperView.setImageBitmap(bitmap);
        activity.imageLoaded = true;
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
        this.activity.wallpaperView.setImageDrawable(drawable);
    }
}
