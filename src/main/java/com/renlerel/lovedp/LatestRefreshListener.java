package com.renlerel.lovedp;

import android.support.v4.widget.SwipeRefreshLayout;

class LatestRefreshListener implements SwipeRefreshLayout.b_2 {

    final LatestFragment home;

    LatestRefreshListener(LatestFragment homeFragment) {
        this.home = homeFragment;
    }

    @Override
    public void a() {
        // resetItems makes the next response replace the items. Paging restarts at 0.
        home.resetItems = true;
        LatestFragment homeFragment = this.home;
        homeFragment.start = 0;
        homeFragment.loadLatest(homeFragment.start, this.home.limit);
    }
}
