// Stand-in for the Android support library's LinearSmoothScroller (called members only): a
// scroller whose j() is its snap preference; -1 puts the target at the start.
package android.support.v7.widget;

import android.content.Context;

public class ta extends RecyclerView.t {

    public ta(Context context) {
    }

    /** Snap preference: 0 only brings the target into view. */
    protected int j() {
        return 0;
    }
}
