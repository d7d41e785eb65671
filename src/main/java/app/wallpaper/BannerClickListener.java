package app.wallpaper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renlerel.lovedp.BannerItem;

/**
 * Opens the banner's link with ACTION_VIEW, so the system picks the app that handles it.
 */
class BannerClickListener implements View.OnClickListener {

    final BannerItem ad;
    final FeedAdapter feed;

    BannerClickListener(FeedAdapter feedAdapter, BannerItem bannerItem) {
        this.feed = feedAdapter;
        this.ad = bannerItem;
    }

    @Override
    public void onClick(View view) {
        // An empty link means the banner has no link, so the tap does nothing.
        if (ad.getLink().isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getLink()));
        this.feed.context.startActivity(intent);

    }
}
