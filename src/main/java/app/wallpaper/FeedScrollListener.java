/*
 * On every scroll, copies two values from the layout manager into FeedAdapter's totalItemCount and
 * lastVisibleItem, and asks for more items once the end is near.
 */
package app.wallpaper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class FeedScrollListener extends RecyclerView.OnScrollListener {

    final FeedAdapter feed;
    final LinearLayoutManager layoutManager;

    FeedScrollListener(FeedAdapter feedAdapter, LinearLayoutManager linearLayoutManager2) {
        this.feed = feedAdapter;
        this.layoutManager = linearLayoutManager2;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        feed.totalItemCount = this.layoutManager.j();
        feed.lastVisibleItem = this.layoutManager.H();
        // Fires when totalItemCount <= lastVisibleItem + visibleThreshold, e.g. 40 <= 35 + 5;
        // loading is set even with no listener, blocking further calls until finishLoading.
        if (!feed.loading && feed.totalItemCount <= feed.lastVisibleItem + feed.visibleThreshold) {
            if (feed.loadMoreListener != null) {
                feed.loadMoreListener.onLoadMore();
            }
            feed.loading = true;
        }

    }
}
