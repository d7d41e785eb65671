/*
 * Fills each cell with a Picasso load of the base URL plus the category's image path, showing
 * loading_cat while it loads and if it fails. Context and items stay package-visible because
 * CategoryClickListener reads them to build its Intent, and setItems replaces the list without
 * notifying the RecyclerView.
 */
package app.wallpaper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.wallpaper.model.Category;
import com.renlerel.lovedp.App;
import com.renlerel.lovedp.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Grid of category thumbnails; tapping one opens that category through CategoryClickListener.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    Context context;
    List<Category> items;
    App app;

    public CategoryAdapter(List<Category> dataItems, Context activity) {
        items = dataItems;
        context = activity;
        app = App.getInstance();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_dp_category, viewGroup, false);
        return new CategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int i) {
        holder.item = items.get(i);
        // Every item triggers a network load, and the placeholder also covers a recycled cell
        // until the new image arrives.
        Picasso.with(context).load(app.getBaseUrl() + items.get(i).getImage()).placeholder(R.mipmap.loading_cat).error(R.mipmap.loading_cat).into(holder.thumbnail);
        // The position is stored as the tag, so CategoryClickListener can find the Category again.
        holder.thumbnail.setTag(i);
        // A new listener is made on each bind; it holds only the adapter and reads the position
        // from the tag at click time, so it sees whatever list the adapter holds then.
        holder.thumbnail.setOnClickListener(new CategoryClickListener(this));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<Category> dataItems) {
        items = dataItems;
    }

    /**
     * Holds the single thumbnail; item is set on bind, but CategoryClickListener finds the
     * Category through the tag, not this field.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public Category item;
        ImageView thumbnail;

        public CategoryViewHolder(View view) {
            super(view);
            this.rootView = view;

            thumbnail = (ImageView) view.findViewById(R.id.imageView);
        }
    }
}
