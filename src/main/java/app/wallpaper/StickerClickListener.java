package app.wallpaper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the stickers app's store page from the fallback image shown when a feed ad fails.
 */
class StickerClickListener implements View.OnClickListener {
    final FeedAdapter feed;

    StickerClickListener(FeedAdapter feedAdapter) {
        this.feed = feedAdapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.stickers"));
        this.feed.context.startActivity(intent);
    }
}
