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
        // SENDTO with a mailto URI limits the chooser to mail apps. The body is left empty for the
        // user to write.
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "support@example.com", null));
        intent.putExtra("android.intent.extra.SUBJECT", "Love DP and Status Suggestion");
        intent.putExtra("android.intent.extra.TEXT", "");
        owner.fragment.a(Intent.createChooser(intent, "Send email..."));
    }
}
