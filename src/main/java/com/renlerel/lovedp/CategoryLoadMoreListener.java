package com.renlerel.lovedp;

class CategoryLoadMoreListener implements LoadMoreListener {
    final CategoryActivity activity;

    CategoryLoadMoreListener(CategoryActivity categoryactivity) {
        activity = categoryactivity;
    }

    public void onDone() {
        // fetching is set after a short page, so once the end is reached no further page is
        // requested.
        if (activity.fetching) {
            return;
        } else {
            activity.loadCategories(activity.categoryId, activity.page, AdConfig.padding);
            return;
        }
    }
}
