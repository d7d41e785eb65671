/*
 * Dialog button handler that builds a mailto send-to intent with a fixed address, subject and
 * empty body. It wraps the intent in a chooser and passes that to a call on the owning
 * SuggestionClickListener's fragment.
 */
package com.renlerel.lovedp;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class FeedbackEmailClickListener implements android.content.DialogInterface.OnClickListener {
    final SuggestionClickListener owner;

    FeedbackEmailClickListener(SuggestionClickListener suggestionclicklistener) {
        owner = suggestionclicklistener;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@example.com", null));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Love DP and Status Suggestion");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        owner.fragment.a(Intent.createChooser(intent, "Send email..."));
    }
}
