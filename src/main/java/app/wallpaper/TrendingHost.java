package app.wallpaper;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import core.app.model.CategoryItem;

import com.renlerel.lovedp.R;

import java.util.List;

/**
 * One row per trending group: its title and "view all" open TrendingActivity, and a horizontal
 * TrendingAdapter shows its thumbnails.
 */
public class TrendingHost extends RecyclerView.Adapter<TrendingHost.GroupViewHolder> {
    Context context;
    List<CategoryItem> items;
    int imageSize;

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView viewAllView;
        RecyclerView imagesView;

        GroupViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.title);
            viewAllView = (TextView) view.findViewById(R.id.viewall);
            imagesView = (RecyclerView) view.findViewById(R.id.list);
        }
    }

    /**
     * imageSize is the thumbnail side in pixels, handed on to each row's TrendingAdapter.
     */
    public TrendingHost(Context context, List<CategoryItem> dataItems, int imageSize) {
        this.context = context;
        this.items = dataItems;
        this.imageSize = imageSize;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_trending_group, viewGroup, false);
        return new GroupViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int i) {
        CategoryItem item = items.get(i);
        holder.titleView.setText(item.getTitle());
        // The position goes in both tags; the listeners read it back with parseInt.
        holder.titleView.setTag(i);
        holder.titleView.setOnClickListener(new TrendingLaunchListener(this));
        holder.viewAllView.setTag(i);
        holder.viewAllView.setOnClickListener(new TrendingOpenListener(this));
        holder.imagesView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.imagesView.setAdapter(new TrendingAdapter(item.getImages(), context, imageSize));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
