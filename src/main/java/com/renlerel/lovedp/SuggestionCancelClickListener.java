package com.renlerel.lovedp;

import android.content.DialogInterface;

/**
 * Dialog button handler that keeps its SuggestionClickListener owner. Its click method has an
 * empty body, so it runs no code of its own.
 */
class SuggestionCancelClickListener implements android.content.DialogInterface.OnClickListener {
    final SuggestionClickListener owner;

    SuggestionCancelClickListener(SuggestionClickListener suggestionclicklistener) {
        owner = suggestionclicklistener;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
    }
}
