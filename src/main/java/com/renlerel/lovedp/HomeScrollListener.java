package com.renlerel.lovedp;

import android.support.v4.widget.NestedScrollView;

import app.wallpaper.model.StatusItem;

class HomeScrollListener implements NestedScrollView.b_2 {

    final HomeFragment home;

    HomeScrollListener(HomeFragment homeFragment) {
        this.home = homeFragment;
    }

    @Override
    public void a(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // An empty view gives getChildAt(-1), which returns null, so the check is skipped.
        if (view.getChildAt(view.getChildCount() - 1) != null) {
            // Fires only on downward scrolls that reach the bottom of the last child. Scrolling up
            // at the end never loads.
            if (scrollY >= view.getChildAt(view.getChildCount() - 1).getMeasuredHeight() - view.getMeasuredHeight() && scrollY > oldScrollY) {
                if (!home.endReached) {
                    // The next start is the number of statuses shown; the ad rows and the
                    // trailing null loading placeholder are not server items.
                    int i = 0;
                    for (Object item : home.statusList) {
                        if (item instanceof StatusItem)
                            i++;
                    }
                    home.loadStatuses(i, AdConfig.pageSize);
                }

            }
        }
    }
}
