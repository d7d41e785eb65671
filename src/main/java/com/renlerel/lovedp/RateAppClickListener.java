package com.renlerel.lovedp;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * On a click, builds a view intent for a fixed store search address and passes it to host.a. Any
 * exception is printed and otherwise ignored.
 */
class RateAppClickListener implements android.view.View.OnClickListener {
    final MenuFragment host;

    RateAppClickListener(MenuFragment menufragment) {
        host = menufragment;
    }

    public void onClick(View view) {
        try {
            host.a(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example+Developer")));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
