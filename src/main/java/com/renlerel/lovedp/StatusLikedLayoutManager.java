package com.renlerel.lovedp;

import android.content.Context;
import android.support.v7.widget.ta;

class StatusLikedLayoutManager extends ta {

    final StatusLikedActivity activity;

    /**
     * Keeps the activity reference and passes the context on to the superclass.
     */
    StatusLikedLayoutManager(StatusLikedActivity statusLikedActivity, Context x) {
        super(x);
        this.activity = statusLikedActivity;
    }

    @Override
    protected int j() {
        return -1;
    }
}
