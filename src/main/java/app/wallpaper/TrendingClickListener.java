/*
 * Opens the full-screen viewer for a tapped trending thumbnail: the tag gives the position, the
 * ImageItem there is stored on App via setClickedItem, and FullScreenActivity starts; a position
 * past the end, e.g. 6 in a list of 5, shows a toast.
 */
package app.wallpaper;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.renlerel.lovedp.FullScreenActivity;

class TrendingClickListener implements View.OnClickListener {
    final TrendingAdapter adapter;

    TrendingClickListener(TrendingAdapter trendingAdapter) {
        this.adapter = trendingAdapter;
    }

    @Override
    public void onClick(View view) {
        int position = Integer.parseInt(view.getTag().toString());

        if (position > (this.adapter.items.size() - 1)) {
            Toast.makeText(this.adapter.context, "Please refresh page. Some error occured", Toast.LENGTH_SHORT).show();
        } else {
            this.adapter.app.setClickedItem(this.adapter.items.get(position));
            Intent intent = new Intent(this.adapter.context, FullScreenActivity.class);
            this.adapter.context.startActivity(intent);
        }
    }
}
