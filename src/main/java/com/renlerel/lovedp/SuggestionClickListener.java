package com.renlerel.lovedp;

import android.view.View;

/**
 * Asks whether to send a suggestion by email: Send opens the mail chooser, Cancel closes.
 */
class SuggestionClickListener implements View.OnClickListener {
    final MenuFragment fragment;

    SuggestionClickListener(MenuFragment menuFragment) {
        fragment = menuFragment;
    }

    @Override
    public void onClick(View view) {
        android.support.v7.app.l.a_2 builder = new android.support.v7.app.l.a_2(fragment.e());
        builder.b("Suggestion");
        builder.a("Send us your suggestion by email");
        builder.c("Send", new FeedbackEmailClickListener(this));
        builder.a("Cancel", new SuggestionCancelClickListener(this));
        builder.c();
    }
}
