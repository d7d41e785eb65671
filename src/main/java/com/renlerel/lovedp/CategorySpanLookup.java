/*
 * Gives each grid position its span count. Ad views from either ad library, banners and null
 * entries take 2 spans, and every other item takes 1.
 */
package com.renlerel.lovedp;

import android.support.v7.widget.GridLayoutManager;

import com.google.android.gms.ads.AdView;

class CategorySpanLookup extends GridLayoutManager.SpanSizeLookup {
    final CategoryActivity activity;

    CategorySpanLookup(CategoryActivity categoryactivity) {
        activity = categoryactivity;
    }

    @Override
    public int getSpanSize(int i) {
        if (activity.items.get(i) != null) {
            if (activity.items.get(i) instanceof AdView) {
                return 2;
            }
            if (activity.items.get(i) instanceof BannerItem) {
                return 2;
            }
            if (activity.items.get(i) instanceof com.facebook.ads.AdView) {
                return 2;
            }
            return 1;
        }
        // A null entry is the placeholder that CategoryPageListener appends while more pages may
        // follow, so it also gets 2.
        return 2;
    }
}
