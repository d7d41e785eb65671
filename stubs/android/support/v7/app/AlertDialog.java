// Stand-in for the Android support library's AlertDialog (called members only): the same builder
// as l.a_2 under its other name.
package android.support.v7.app;

import android.content.Context;

public class AlertDialog extends l {

    public static class Builder extends l.a_2 {
        public Builder(Context context) {
            super(context);
        }
    }
}
