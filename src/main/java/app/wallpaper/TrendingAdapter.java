/*
 * Shows trending wallpapers as square thumbnails loaded from base URL + "/wallpapers/" + file
 * name, with the loading drawable shown while loading and on error. Each bind resizes the
 * thumbnail from imageSize, tags the root with its position and attaches a TrendingClickListener.
 * That listener reads items, context and app from this adapter to open the full-screen viewer.
 */
package app.wallpaper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.wallpaper.model.ImageItem;
import com.renlerel.lovedp.App;
import com.renlerel.lovedp.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TrendingAdapter extends RecyclerView.Adapter<TrendingAdapter.TrendingViewHolder> {
    Context context;
    List<ImageItem> items;
    App app;
    int imageSize;

    public class TrendingViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public ImageItem item;
        public final ImageView thumbnail;

        public TrendingViewHolder(View view) {
            super(view);
            this.rootView = view;

            thumbnail = (ImageView) view.findViewById(R.id.imageView);
        }
    }

    /**
     * imageSize is the thumbnail side in pixels, used for both width and height.
     */
    public TrendingAdapter(List<ImageItem> dataItems, Context activity, int imageSize) {
        this.items = dataItems;
        this.context = activity;
        this.app = App.getInstance();
        this.imageSize = imageSize;
    }

    @Override
    public TrendingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_trending, viewGroup, false);
        return new TrendingViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TrendingViewHolder trendingViewHolder, final int i) {
        trendingViewHolder.item = this.items.get(i);
        Picasso.with(this.context).load(this.app.getBaseUrl() + "/wallpapers/" + this.items.get(i).getFileName()).placeholder(R.drawable.loading).error(R.drawable.loading).into(trendingViewHolder.thumbnail);
        // Layout params are edited in place on each bind, e.g. imageSize 240 gives a 240 by 240
        // pixel thumbnail whatever size the inflated layout declares.
        trendingViewHolder.thumbnail.getLayoutParams().height = this.imageSize;
        trendingViewHolder.thumbnail.getLayoutParams().width = this.imageSize;
        // TrendingClickListener parses this tag back to a position, so it must stay the plain
        // adapter position.
        trendingViewHolder.rootView.setTag(i);
        trendingViewHolder.rootView.setOnClickListener(new TrendingClickListener(this));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
