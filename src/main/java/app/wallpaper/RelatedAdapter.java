/*
 * Shows related wallpapers as thumbnails loaded from base URL + "/wallpapers/" + file name, with
 * the loading drawable as placeholder and error image. Each bind tags the root view with its
 * position and attaches a RelatedClickListener, which reads items, context and app from this
 * adapter to open the viewer.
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

public class RelatedAdapter extends RecyclerView.Adapter<RelatedAdapter.RelatedViewHolder> {
    Context context;
    List<ImageItem> items;
    App app;

    public RelatedAdapter(List<ImageItem> dataItems, Context activity) {
        items = dataItems;
        context = activity;
        app = App.getInstance();
    }

    @Override
    public RelatedViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.related_image_item, viewGroup, false);
        return new RelatedViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RelatedViewHolder holder, final int i) {
        holder.item = items.get(i);
        Picasso.with(context).load(app.getBaseUrl() + "/wallpapers/" + items.get(i).getFileName()).placeholder(R.drawable.loading).error(R.drawable.loading).into(holder.thumbnail);
        // The tag is the position at bind time; RelatedClickListener checks it against the current
        // list because setItems can swap the list under an existing row.
        holder.rootView.setTag(i);
        holder.rootView.setOnClickListener(new RelatedClickListener(this));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the list only; the RecyclerView keeps its old count until notified.
     */
    public void setItems(List<ImageItem> dataItems) {
        items = dataItems;
    }

    public class RelatedViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public ImageItem item;
        public final ImageView thumbnail;

        public RelatedViewHolder(View view) {
            super(view);
            this.rootView = view;

            thumbnail = (ImageView) view.findViewById(R.id.imageView);
        }
    }

}
