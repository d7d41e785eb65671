// Stand-in for the Android support library's Snackbar (called members only): shows its text with a
// framework Toast.
package android.support.design.widget;

import android.view.View;
import android.widget.Toast;

public class Snackbar {
    public static final int LENGTH_SHORT = -1;

    private final View view;
    private final CharSequence text;
    private final int duration;

    private Snackbar(View view, CharSequence text, int duration) {
        this.view = view;
        this.text = text;
        this.duration = duration;
    }

    /** Makes a snackbar for this view. */
    public static Snackbar a(View view, CharSequence text, int duration) {
        return new Snackbar(view, text, duration);
    }

    /** Shows the text. */
    public void k() {
        Toast.makeText(view.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
