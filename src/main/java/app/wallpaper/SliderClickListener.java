/*
 * Opens a slide's link in whatever app handles ACTION_VIEW, taking it from the "url" entry
 * FeedAdapter puts on each slide; an empty link leaves the tap doing nothing.
 */
package app.wallpaper;

import android.content.Intent;
import android.net.Uri;

class SliderClickListener implements com.daimajia.slider.library.b.d.b_2 {

    final FeedAdapter feed;


    SliderClickListener(FeedAdapter feedAdapter) {
        this.feed = feedAdapter;
    }

    @Override
    public void a(com.daimajia.slider.library.b.d baseSliderView) {
        String url = baseSliderView.a().getString("url");

        if (url.isEmpty()) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        this.feed.context.startActivity(intent);
    }
}
