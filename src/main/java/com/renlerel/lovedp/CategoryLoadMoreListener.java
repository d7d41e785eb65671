package com.renlerel.lovedp;

class CategoryLoadMoreListener implements LoadMoreListener {
    final CategoryActivity activity;

    CategoryLoadMoreListener(CategoryActivity categoryactivity) {
        activity = categoryactivity;
    }

    public void onLoadMore() {
        // endReached is set after a short page, so once the end is reached no further page is
        // requested.
        if (activity.endReached) {
            return;
        } else {
            activity.loadCategory(activity.categoryId, activity.offset, AdConfig.pageSize);
            return;
        }
    }
}
