/*
 * Opens the full-screen viewer for a tapped feed card: the ImageItem at the tagged position is
 * stored on App with setClickedItem, and the Intent itself carries no extras.
 */
package app.wallpaper;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.wallpaper.model.ImageItem;
import com.renlerel.lovedp.FullScreenActivity;

class FeedItemClickListener implements View.OnClickListener {
    final FeedAdapter feed;

    FeedItemClickListener(FeedAdapter feedAdapter) {
        this.feed = feedAdapter;
    }

    @Override
    public void onClick(View view) {
        int position = Integer.parseInt(view.getTag().toString());
        // A position past the end, e.g. tag 10 when the list now holds 8 items, means the list
        // shrank since the bind, so a toast replaces the launch.
        if (position > (this.feed.items.size() - 1)) {
            Toast.makeText(this.feed.context, "Please refresh page. Some error occured", Toast.LENGTH_SHORT).show();
        } else {
            this.feed.app.setClickedItem((ImageItem) this.feed.items.get(position));
            Intent intent = new Intent(this.feed.context, FullScreenActivity.class);
            this.feed.context.startActivity(intent);
        }
    }
}
