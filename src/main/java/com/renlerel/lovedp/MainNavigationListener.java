package com.renlerel.lovedp;

import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;

/**
 * Maps each bottom-navigation item to view pager page 0 through 4 and switches to that page,
 * returning true to accept the selection. It sets activity.loaded on every call, including for
 * unknown items, which return false.
 */
class MainNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    final MainActivity activity;

    MainNavigationListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuitem) {
        activity.loaded = true;
        // MainPageChangeListener uses the same index-to-item mapping in the other direction, so
        // the two must change together.
        switch (menuitem.getItemId()) {
            case R.id.navigation_menu:
                activity.viewPager.setCurrentItem(0);
                return true;
            case R.id.navigation_latest:
                activity.viewPager.setCurrentItem(1);
                return true;
            case R.id.navigation_trending:
                activity.viewPager.setCurrentItem(2);
                return true;
            case R.id.navigation_categories:
                activity.viewPager.setCurrentItem(3);
                return true;
            case R.id.navigation_status:
                activity.viewPager.setCurrentItem(4);
                return true;
            default:
                return false;
        }
    }
}
