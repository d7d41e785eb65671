package app.wallpaper.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.wallpaper.model.StatusItem;
import com.renlerel.lovedp.R;

import java.util.List;

/**
 * Status list. items may hold a StatusItem, a View (an ad, shown as it is) or null (the loading
 * row). The row buttons report the row's position to the ItemCallback.
 */
public class StatusAdapter extends RecyclerView.Adapter {
    public interface ItemCallback {
        void onCopyClick(int position);

        void onShareClick(int position);

        void onWhatsAppClick(int position);
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    Context context;
    List<Object> items;
    final ItemCallback callback;
    /**
     * True where the list mixes categories, so each row names its category.
     */
    final boolean showCategory;
    LoadMoreListener loadMoreListener;
    /**
     * True while a page is being fetched. StatusScrollListener sets it, and finishLoading clears it.
     */
    boolean loading;
    int lastVisibleItem, totalItemCount;
    final int visibleThreshold = 5;

    public class StatusViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        TextView categoryView;
        View copyButton;
        View shareButton;
        View whatsAppButton;

        StatusViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.text);
            categoryView = (TextView) view.findViewById(R.id.category);
            copyButton = view.findViewById(R.id.copy);
            shareButton = view.findViewById(R.id.share);
            whatsAppButton = view.findViewById(R.id.whatsapp);
        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        ProgressViewHolder(View itemView) {
            super(itemView);
            this.progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar1);
        }
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {
        AdViewHolder(View itemView) {
            super(itemView);
        }
    }

    public StatusAdapter(Context context, List<Object> items, RecyclerView recyclerView, boolean showCategory, ItemCallback callback) {
        this.context = context;
        this.items = items;
        this.showCategory = showCategory;
        this.callback = callback;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            recyclerView.a(new StatusScrollListener(this, (LinearLayoutManager) recyclerView.getLayoutManager()));
        }
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void finishLoading() {
        loading = false;
    }

    /**
     * Called once a page has been merged into the list, so the next scroll near the end may ask
     * again.
     */
    public void updateLoadingState() {
        finishLoading();
    }

    @Override
    public int getItemViewType(int position) {
        // null gives 0 (loading row), a StatusItem 1, anything else 2 (ad).
        return items.get(position) == null ? 0 : items.get(position) instanceof StatusItem ? 1 : 2;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        if (viewType == 1) {
            return new StatusViewHolder(inflater.inflate(R.layout.adapter_status, viewGroup, false));
        } else if (viewType == 0) {
            return new ProgressViewHolder(inflater.inflate(R.layout.progress_item, viewGroup, false));
        }
        return new AdViewHolder(inflater.inflate(R.layout.banner_container, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof StatusViewHolder) {
            StatusViewHolder statusHolder = (StatusViewHolder) holder;
            StatusItem item = (StatusItem) items.get(i);
            statusHolder.textView.setText(item.getText());
            statusHolder.categoryView.setText(item.getCategoryName());
            statusHolder.categoryView.setVisibility(showCategory ? View.VISIBLE : View.GONE);
            // The position goes in each button's tag; StatusActionClickListener reads it back.
            View[] buttons = {statusHolder.copyButton, statusHolder.shareButton, statusHolder.whatsAppButton};
            for (View button : buttons) {
                button.setTag(i);
                button.setOnClickListener(new StatusActionClickListener(this));
            }
        } else if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        } else {
            ViewGroup container = (ViewGroup) holder.itemView;
            View adView = (View) items.get(i);
            container.removeAllViews();
            // A View can only have one parent.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            container.addView(adView);
        }
    }
}
