/*
 * Pager listener for MainActivity. The three-argument a method only logs the position, and the
 * one-argument a method does nothing.
 */
package com.renlerel.lovedp;

import android.support.v4.view.ViewPager;
import android.util.Log;

class MainPageChangeListener implements ViewPager.f {
    final MainActivity activity;

    MainPageChangeListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    public void a(int i) {
    }

    public void a(int i, float offset, int offsetPixels) {
        Log.d("main", "pager scrolled position=" + i);
    }

    /**
     * Positions 0 to 4 select the matching navigation item: for example, 2 selects trending. Any
     * other position only logs.
     */
    public void b(int i) {
        Log.d("main", "pager selected position=" + i);
        if (i == 0)
            activity.navigation.setSelectedItemId(R.id.navigation_menu);
        if (i == 1)
            activity.navigation.setSelectedItemId(R.id.navigation_latest);
        if (i == 2)
            activity.navigation.setSelectedItemId(R.id.navigation_trending);
        if (i == 3)
            activity.navigation.setSelectedItemId(R.id.navigation_categories);
        if (i == 4)
            activity.navigation.setSelectedItemId(R.id.navigation_status);
    }
}
