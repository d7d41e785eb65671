package com.renlerel.lovedp;

/**
 * Told by FeedAdapter when the list is scrolled near its end.
 */
public interface LoadMoreListener {
    void onLoadMore();
}
