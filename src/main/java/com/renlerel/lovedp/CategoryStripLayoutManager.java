package com.renlerel.lovedp;

import android.content.Context;
import android.support.v7.widget.ta;

class CategoryStripLayoutManager extends ta {

    final HomeFragment home;

    /**
     * Keeps the HomeFragment reference and passes the context on to the superclass.
     */
    CategoryStripLayoutManager(HomeFragment home, Context x) {
        super(x);
        this.home = home;
    }

    @Override
    protected int j() {
        return -1;
    }
}
