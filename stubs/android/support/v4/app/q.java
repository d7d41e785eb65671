// Stand-in for the Android support library's FragmentManager (called members only): wraps the
// framework android.app.FragmentManager.
package android.support.v4.app;

import android.app.FragmentManager;

public class q {
    private final FragmentManager manager;

    public q(FragmentManager manager) {
        this.manager = manager;
    }

    /** The framework fragment manager this one wraps. */
    public FragmentManager getFragmentManager() {
        return manager;
    }
}
