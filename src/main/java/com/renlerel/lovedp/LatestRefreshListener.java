/*
 * Callback for LatestFragment. It sets resetItems, resets start to 0 and then loads from position
 * 0 using the fragment's current limit.
 */
package com.renlerel.lovedp;

import android.support.v4.widget.SwipeRefreshLayout;

class LatestRefreshListener implements SwipeRefreshLayout.b_2 {

    final LatestFragment fragment;

    LatestRefreshListener(LatestFragment latestFragment) {
        this.fragment = latestFragment;
    }

    @Override
    public void a() {
        fragment.resetItems = true;
        fragment.start = 0;
        fragment.loadLatest(fragment.start, fragment.limit);
    }
}
