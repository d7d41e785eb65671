package com.renlerel.lovedp;

import android.support.v4.view.ViewPager;
import android.util.Log;

/**
 * Keeps the bottom navigation in step with the pager. Positions must match
 * MainNavigationListener's order.
 */
class MainPageChangeListener implements ViewPager.f {
    final MainActivity activity;

    MainPageChangeListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    public void a(int i) {
    }

    public void a(int i, float f1, int j) {
        Log.d("main", (new StringBuilder()).append("pager scrolled position=").append(i).toString());
    }

    public void b(int i) {
        Log.d("main", (new StringBuilder()).append("pager selected position=").append(i).toString());
        // Positions other than 0–4 leave the selected item as it was.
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
