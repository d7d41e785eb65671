/*
 * Dialog button handler that MainConfigListener attaches to its update prompt. Its click method
 * has an empty body.
 */
package com.renlerel.lovedp;

import android.content.DialogInterface;

class LaterClickListener implements android.content.DialogInterface.OnClickListener {
    final MainConfigListener owner;

    LaterClickListener(MainConfigListener mainconfiglistener) {
        owner = mainconfiglistener;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
    }
}
