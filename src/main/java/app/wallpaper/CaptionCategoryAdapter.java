/*
 * Binds a list of categories to rows showing an icon and a name, fetching the icon from the app's
 * base URL plus the category's image path when there is one. Each bind tags the row's layout with
 * its position and gives it a CaptionItemClickListener holding this adapter, which can read items
 * and context back through the package-visible fields.
 */
package app.wallpaper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.wallpaper.model.Category;
import com.renlerel.lovedp.App;
import com.renlerel.lovedp.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CaptionCategoryAdapter extends RecyclerView.Adapter<CaptionCategoryAdapter.CaptionViewHolder> {
    Context context;
    List<Category> items;
    App app;

    public class CaptionViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public Category item;
        ImageView icon;
        LinearLayout layout;
        TextView nameView;


        public CaptionViewHolder(View view) {
            super(view);
            this.rootView = view;

            icon = (ImageView) view.findViewById(R.id.icon);
            layout = (LinearLayout) view.findViewById(R.id.layout);
            nameView = (TextView) view.findViewById(R.id.name);
        }
    }

    public CaptionCategoryAdapter(List<Category> dataItems, Context activity) {
        items = dataItems;
        context = activity;
        app = App.getInstance();
    }

    @Override
    public CaptionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.caption_category_item, viewGroup, false);
        return new CaptionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CaptionViewHolder holder, final int i) {
        holder.item = items.get(i);
        // A null or empty image path skips the network load; the else branch must reset the icon
        // because a recycled holder may still show another category's picture.
        if (items.get(i).getImage() != null && !items.get(i).getImage().isEmpty()) {
            Picasso.with(context).load(app.getBaseUrl() + items.get(i).getImage()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(holder.icon);
        } else {
            holder.icon.setImageResource(R.mipmap.ic_launcher);
        }

        holder.nameView.setText(items.get(i).getName());

        // The tag is the adapter position at bind time, so it no longer matches the item if the
        // list shifts without a rebind.
        holder.layout.setTag(i);
        holder.layout.setOnClickListener(new CaptionItemClickListener(this));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Only swaps the list reference; the RecyclerView shows the new list only after the caller
     * issues a notify call.
     */
    public void setItems(List<Category> dataItems) {
        items = dataItems;
    }
}
