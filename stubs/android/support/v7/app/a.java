// Stand-in for the Android support library's ActionBar (called members only): passes the title and
// the up arrow to the framework ActionBar.
package android.support.v7.app;

import android.app.ActionBar;

public class a {
    private final ActionBar bar;

    public a(ActionBar bar) {
        this.bar = bar;
    }

    /** Sets the title. */
    public void a(CharSequence title) {
        if (bar != null) {
            bar.setTitle(title);
        }
    }

    /** Shows or hides the up arrow. */
    public void d(boolean up) {
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(up);
        }
    }
}
