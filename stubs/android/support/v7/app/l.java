// Stand-in for the Android support library's AlertDialog (called members only): its builder hands
// every call to the framework android.app.AlertDialog.Builder.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

public class l {

    /** The dialog builder. */
    public static class a_2 {
        private final android.app.AlertDialog.Builder builder;

        public a_2(Context context) {
            builder = new android.app.AlertDialog.Builder(context);
        }

        /** Title. */
        public a_2 b(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        /** Message. */
        public a_2 a(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        /** Positive button. */
        public a_2 c(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        /** Negative button. */
        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        /** Neutral button. */
        public a_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNeutralButton(text, listener);
            return this;
        }

        /** Icon resource. */
        public a_2 a(int iconRes) {
            builder.setIcon(iconRes);
            return this;
        }

        /** Shows the dialog and returns it. */
        public android.app.AlertDialog c() {
            return builder.show();
        }
    }
}
