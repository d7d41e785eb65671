/*
 * Subclass of ta that keeps a HomeFragment reference and overrides j() to return -1.
 */
package com.renlerel.lovedp;

import android.content.Context;
import android.support.v7.widget.ta;

class HomeScroller extends ta {

    final HomeFragment home;

    HomeScroller(HomeFragment home, Context context) {
        super(context);
        this.home = home;
    }

    @Override
    protected int j() {
        return -1;
    }
}
