/*
 * Parses the tapped view's tag as a position into the TrendingHost's items and launches
 * TrendingActivity with "title", "name" and "type" taken from that entry; its steps match
 * TrendingLaunchListener one for one.
 */
package app.wallpaper;

import android.content.Intent;
import android.view.View;

import com.renlerel.lovedp.TrendingActivity;

class TrendingOpenListener implements View.OnClickListener {
    final TrendingHost adapter;

    TrendingOpenListener(TrendingHost trendingHost) {
        this.adapter = trendingHost;
    }

    @Override
    public void onClick(View view) {
        int position = Integer.parseInt(view.getTag().toString());

        Intent i = new Intent(this.adapter.context, TrendingActivity.class);
        i.putExtra("title", this.adapter.items.get(position).getTitle());
        i.putExtra("name", this.adapter.items.get(position).getName());
        i.putExtra("type", this.adapter.items.get(position).getType());
        this.adapter.context.startActivity(i);
    }
}
