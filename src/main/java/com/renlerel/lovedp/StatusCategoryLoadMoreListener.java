package com.renlerel.lovedp;

class StatusCategoryLoadMoreListener implements app.wallpaper.adapter.StatusAdapter.LoadMoreListener {
    final StatusCategoryActivity activity;

    StatusCategoryLoadMoreListener(StatusCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // The response listener sets endReached after a short page, so no more requests are sent
        // after that.
        if (activity.endReached)
            return;

        // Requests the next page, starting at the activity's offset, with AdConfig.pageSize as the
        // page size.
        activity.loadStatuses(activity.categoryId, activity.offset, AdConfig.pageSize);
    }
}
