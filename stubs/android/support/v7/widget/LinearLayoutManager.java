// Stand-in for the Android support library's LinearLayoutManager (called members only): tells the
// RecyclerView stand-in to lay out a vertical or horizontal list, and answers from its layout.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    final int orientation;
    final boolean reverseLayout;
    /** The list this manager lays out, set by RecyclerView.setLayoutManager. */
    RecyclerView recyclerView;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    /** The adapter's item count. */
    public int j() {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return 0;
        }
        return recyclerView.getAdapter().getItemCount();
    }

    /** The adapter position of the last row starting before the visible end; -1 when empty. */
    public int H() {
        return recyclerView == null ? -1 : recyclerView.lastVisiblePosition();
    }

    /**
     * Scrolls to the scroller's target position: to the start for a ta whose j() is -1, otherwise
     * just into view.
     */
    public void b(RecyclerView.t scroller) {
        if (recyclerView == null || scroller == null) {
            return;
        }
        boolean snapToStart = scroller instanceof ta && ((ta) scroller).j() == -1;
        recyclerView.scrollToPosition(scroller.getTargetPosition(), snapToStart);
    }

    int spanCount() {
        return 1;
    }

    int spanSize(int position) {
        return 1;
    }
}
