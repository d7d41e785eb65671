/*
 * On tap, scrolls the home screen's NestedScrollView straight back to its top-left corner.
 */
package com.renlerel.lovedp;

import android.view.View;

class MoveToTopClickListener implements View.OnClickListener {

    final HomeFragment home;

    MoveToTopClickListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        home.scrollView.scrollTo(0, 0);
    }
}
