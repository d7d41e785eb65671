/*
 * On a failed ad load, puts FeedAdapter's fallback view into the container that already holds the
 * AdView, so the row shows a banner or sticker image; a successful load is only logged.
 */
package app.wallpaper;

import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;

class AdFallbackListener extends AdListener {
    final FeedAdapter feed;
    final ViewGroup container;

    AdFallbackListener(FeedAdapter feedAdapter, ViewGroup viewGroup) {
        this.feed = feedAdapter;
        this.container = viewGroup;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        container.addView(feed.createStickerView());
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.d("dp", "ad loaded");
    }
}
