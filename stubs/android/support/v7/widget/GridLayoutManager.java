// Stand-in for the Android support library's GridLayoutManager (called members only): a vertical
// list whose rows hold up to spanCount spans, each position taking the spans its lookup gives.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    /** Span size lookup. */
    public abstract static class c {
        public int b(int position) {
            return 1;
        }
    }

    /** The same lookup under its other name. */
    public abstract static class SpanSizeLookup extends c {
        public abstract int getSpanSize(int position);

        @Override
        public int b(int position) {
            return getSpanSize(position);
        }
    }

    private final int spans;
    private c lookup;

    public GridLayoutManager(Context context, int spanCount) {
        super(context, VERTICAL, false);
        this.spans = Math.max(1, spanCount);
    }

    /** Sets the span size lookup. */
    public void a(c lookup) {
        this.lookup = lookup;
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }

    @Override
    int spanCount() {
        return spans;
    }

    @Override
    int spanSize(int position) {
        return lookup == null ? 1 : lookup.b(position);
    }
}
