/*
 * Drives paging for StatusAdapter: on every scroll it stores two counts from the layout manager in
 * the adapter's fields and tests them against visibleThreshold. The loading flag it sets holds off
 * further calls until finishLoading clears it.
 */
package app.wallpaper.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page once the last visible row comes within visibleThreshold of the end.
 */
class StatusScrollListener extends RecyclerView.OnScrollListener {
    final StatusAdapter adapter;
    final LinearLayoutManager layoutManager;

    StatusScrollListener(StatusAdapter statusAdapter, LinearLayoutManager linearLayoutManager) {
        this.adapter = statusAdapter;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        adapter.totalItemCount = layoutManager.j();
        adapter.lastVisibleItem = layoutManager.H();
        // With totalItemCount 20 and visibleThreshold 5, the test passes once lastVisibleItem
        // reaches 15, since 20 <= 15 + 5.
        if (!adapter.loading && adapter.totalItemCount <= adapter.lastVisibleItem + adapter.visibleThreshold) {
            if (adapter.loadMoreListener != null) {
                adapter.loadMoreListener.onLoadMore();
            }
            // This is set even when no listener is attached, so no later scroll asks again until
            // finishLoading runs.
            adapter.loading = true;
        }
    }
}
