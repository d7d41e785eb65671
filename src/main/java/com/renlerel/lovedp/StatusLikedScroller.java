/*
 * Subclass of ta that keeps a StatusLikedActivity reference and overrides j() to return -1, as
 * HomeScroller does.
 */
package com.renlerel.lovedp;

import android.content.Context;
import android.support.v7.widget.ta;

class StatusLikedScroller extends ta {

    final StatusLikedActivity activity;

    StatusLikedScroller(StatusLikedActivity statusLikedActivity, Context context) {
        super(context);
        this.activity = statusLikedActivity;
    }

    @Override
    protected int j() {
        return -1;
    }
}
