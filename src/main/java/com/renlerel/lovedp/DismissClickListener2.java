package com.renlerel.lovedp;

import android.content.DialogInterface;

class DismissClickListener2 implements android.content.DialogInterface.OnClickListener {
    final SuggestionClickListener owner;

    DismissClickListener2(SuggestionClickListener suggestionclicklistener) {
        owner = suggestionclicklistener;
    }

    /**
     * Does nothing. The button only closes the dialog and nothing is sent.
     */
    public void onClick(DialogInterface dialoginterface, int i) {
    }
}
