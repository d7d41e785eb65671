/*
 * Subclass of ta for LatestFragment, whose j override always returns -1.
 */
package com.renlerel.lovedp;

import android.content.Context;
import android.support.v7.widget.ta;

class LatestScroller extends ta {
	final LatestFragment fragment;

	LatestScroller(LatestFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	protected int j() {
		return -1;
	}
}
