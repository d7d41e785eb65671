// Stand-in for the Android support library's RecyclerView (called members only): a plain scrolling
// list built on the framework ViewGroup, without recycling. Every position gets its own view,
// placed as its layout manager says: a vertical list, a horizontal list or a grid.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one child view per adapter position, made by rebuild and placed by onMeasure into the
 * childLeft, childTop, lineStart and lineEnd arrays, which onLayout, scrolling to a position and
 * the last-visible query then read. Scrolling moves the view's own scroll offset, clamped to the
 * measured content length, and each change reaches the scroll listeners. Unlike the library, which
 * creates and binds holders only for the rows in view and reuses them, this stub creates and binds
 * every position at once and never recycles a view.
 */
public class RecyclerView extends ViewGroup {

    /** Gives the list its rows. */
    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<RecyclerView> shownIn = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** Every list showing this adapter builds its rows again. */
        public final void notifyDataSetChanged() {
            // Each list rebuilds at once, within this call; the library instead marks its rows
            // stale and rebinds them on its next layout.
            for (RecyclerView view : new ArrayList<>(shownIn)) {
                view.rebuild();
            }
        }

        /** The same as notifyDataSetChanged. */
        public final void c() {
            notifyDataSetChanged();
        }
    }

    /** Holds one row's view. */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    /** Hears of every scroll of the list. */
    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /** Smooth scroller: holds the position to scroll to. */
    public abstract static class t {
        private int targetPosition = -1;

        /** Sets the position to scroll to. */
        public void c(int targetPosition) {
            this.targetPosition = targetPosition;
        }

        public int getTargetPosition() {
            return targetPosition;
        }
    }

    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final int touchSlop;
    private LinearLayoutManager layoutManager;
    private Adapter adapter;
    private boolean hasFixedSize;

    // Where the last measure put each child, in content coordinates; lineStart and lineEnd are the
    // start and end of its row (or column) along the scrolling axis.
    private int[] childLeft = new int[0];
    private int[] childTop = new int[0];
    private int[] lineStart = new int[0];
    private int[] lineEnd = new int[0];
    private int contentLength;
    private boolean inLayout;

    private int pendingPosition = -1;
    private boolean pendingSnapToStart;

    private boolean dragging;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        if (layoutManager != null) {
            layoutManager.recyclerView = null;
        }
        layoutManager = manager;
        if (manager != null) {
            manager.recyclerView = this;
        }
        requestLayout();
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.shownIn.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.shownIn.add(this);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** Only kept; every change lays the list out again anyway. */
    public void setHasFixedSize(boolean hasFixedSize) {
        this.hasFixedSize = hasFixedSize;
    }

    /** Adds a scroll listener. */
    public void a(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    private boolean vertical() {
        return layoutManager == null || layoutManager.orientation == LinearLayoutManager.VERTICAL;
    }

    // Replaces every row: one new holder per position, bound and added as child number position.
    // The scroll offset stays; the next layout clamps it.
    @SuppressWarnings("unchecked")
    void rebuild() {
        if (inLayout) {
            post(this::rebuild);
            return;
        }
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
            View view = holder.itemView;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, position, toOwnParams(view.getLayoutParams()));
        }
    }

    private MarginLayoutParams toOwnParams(ViewGroup.LayoutParams params) {
        if (params == null) {
            return generateDefaultLayoutParams();
        }
        if (params instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) params);
        }
        return new MarginLayoutParams(params);
    }

    @Override
    protected MarginLayoutParams generateDefaultLayoutParams() {
        return vertical()
                ? new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return toOwnParams(params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof MarginLayoutParams;
    }

    // ---- Measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        childLeft = new int[count];
        childTop = new int[count];
        lineStart = new int[count];
        lineEnd = new int[count];
        if (vertical()) {
            measureVertical(widthMeasureSpec, heightMeasureSpec);
        } else {
            measureHorizontal(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private static int sizeFor(int spec, int wanted) {
        int size = MeasureSpec.getSize(spec);
        switch (MeasureSpec.getMode(spec)) {
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.AT_MOST:
                return Math.min(wanted, size);
            default:
                return wanted;
        }
    }

    // A child's spec along the scrolling axis: its own size if it names one, otherwise unbounded,
    // with the list's size as a hint.
    private static int scrollingAxisSpec(int childSize, int hint) {
        if (childSize >= 0) {
            return MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY);
        }
        return MeasureSpec.makeMeasureSpec(Math.max(0, hint), MeasureSpec.UNSPECIFIED);
    }

    // Rows of up to spanCount spans; a child's width is its share of the spans it takes.
    private void measureVertical(int widthSpec, int heightSpec) {
        int count = getChildCount();
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int heightHint = MeasureSpec.getSize(heightSpec) - verticalPadding;

        int width;
        if (MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED) {
            int widest = 0;
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        scrollingAxisSpec(lp.height, heightHint));
                widest = Math.max(widest, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            }
            width = widest + horizontalPadding;
        } else {
            width = MeasureSpec.getSize(widthSpec);
        }

        int spans = layoutManager == null ? 1 : Math.max(1, layoutManager.spanCount());
        int available = Math.max(0, width - horizontalPadding);
        int rowTop = getPaddingTop();
        int rowHeight = 0;
        int used = 0;
        int rowFirst = 0;
        for (int i = 0; i < count; i++) {
            int span = layoutManager == null ? 1 : layoutManager.spanSize(i);
            span = Math.max(1, Math.min(span, spans));
            if (used + span > spans) {
                closeRow(rowFirst, i, rowTop, rowTop + rowHeight);
                rowTop += rowHeight;
                rowHeight = 0;
                used = 0;
                rowFirst = i;
            }
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cellLeft = available * used / spans;
            int cellWidth = available * (used + span) / spans - cellLeft;
            if (child.getVisibility() != View.GONE) {
                int childWidth = Math.max(0, cellWidth - lp.leftMargin - lp.rightMargin);
                child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                        scrollingAxisSpec(lp.height, heightHint));
                rowHeight = Math.max(rowHeight,
                        child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            childLeft[i] = getPaddingLeft() + cellLeft + lp.leftMargin;
            childTop[i] = rowTop + lp.topMargin;
            used += span;
        }
        if (count > 0) {
            closeRow(rowFirst, count, rowTop, rowTop + rowHeight);
            rowTop += rowHeight;
        }
        contentLength = rowTop + getPaddingBottom();
        setMeasuredDimension(width, sizeFor(heightSpec, contentLength));
    }

    private void closeRow(int from, int to, int start, int end) {
        for (int i = from; i < to; i++) {
            lineStart[i] = start;
            lineEnd[i] = end;
        }
    }

    // Children side by side, each as wide as it wants, the list as high as its highest child.
    private void measureHorizontal(int widthSpec, int heightSpec) {
        int count = getChildCount();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int widthHint = MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight();
        int heightMode = MeasureSpec.getMode(heightSpec);
        int availableHeight = Math.max(0, MeasureSpec.getSize(heightSpec) - verticalPadding);

        int x = getPaddingLeft();
        int highest = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int start = x;
            if (child.getVisibility() != View.GONE) {
                int room = Math.max(0, availableHeight - lp.topMargin - lp.bottomMargin);
                int childHeightSpec;
                if (lp.height >= 0) {
                    childHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
                } else if (heightMode == MeasureSpec.UNSPECIFIED) {
                    childHeightSpec = MeasureSpec.makeMeasureSpec(room, MeasureSpec.UNSPECIFIED);
                } else if (lp.height == LayoutParams.MATCH_PARENT && heightMode == MeasureSpec.EXACTLY) {
                    childHeightSpec = MeasureSpec.makeMeasureSpec(room, MeasureSpec.EXACTLY);
                } else {
                    childHeightSpec = MeasureSpec.makeMeasureSpec(room, MeasureSpec.AT_MOST);
                }
                child.measure(scrollingAxisSpec(lp.width, widthHint), childHeightSpec);
                x += lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin;
                highest = Math.max(highest, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            childLeft[i] = start + lp.leftMargin;
            childTop[i] = getPaddingTop() + lp.topMargin;
            lineStart[i] = start;
            lineEnd[i] = x;
        }
        contentLength = x + getPaddingRight();
        setMeasuredDimension(sizeFor(widthSpec, contentLength), sizeFor(heightSpec, highest + verticalPadding));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        inLayout = true;
        try {
            int count = Math.min(getChildCount(), childLeft.length);
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                child.layout(childLeft[i], childTop[i],
                        childLeft[i] + child.getMeasuredWidth(), childTop[i] + child.getMeasuredHeight());
            }
            // Clamps the kept offset to the new content.
            scrollTo(getScrollX(), getScrollY());
            if (pendingPosition >= 0) {
                int position = pendingPosition;
                pendingPosition = -1;
                scrollToPositionNow(position, pendingSnapToStart);
            }
        } finally {
            inLayout = false;
        }
    }

    // ---- Scrolling ----

    private int maxScroll() {
        int size = vertical() ? getHeight() : getWidth();
        return Math.max(0, contentLength - size);
    }

    /**
     * The library's RecyclerView ignores scrollTo, logging a warning and leaving the list where it
     * is; this stub clamps the value along the list's axis to between 0 and maxScroll, moves
     * there, and sets the other axis to 0.
     */
    @Override
    public void scrollTo(int x, int y) {
        int max = maxScroll();
        if (vertical()) {
            super.scrollTo(0, Math.max(0, Math.min(y, max)));
        } else {
            super.scrollTo(Math.max(0, Math.min(x, max)), 0);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, l - oldl, t - oldt);
        }
    }

    @Override
    protected int computeVerticalScrollRange() {
        return vertical() ? contentLength : super.computeVerticalScrollRange();
    }

    @Override
    protected int computeVerticalScrollOffset() {
        // The library works this offset out from its layout manager, because it moves its children
        // rather than its own scroll position; here it is simply the view's scrollY.
        return vertical() ? getScrollY() : super.computeVerticalScrollOffset();
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return vertical() ? getHeight() : super.computeVerticalScrollExtent();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return vertical() ? super.computeHorizontalScrollRange() : contentLength;
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        return vertical() ? super.computeHorizontalScrollOffset() : getScrollX();
    }

    @Override
    protected int computeHorizontalScrollExtent() {
        return vertical() ? super.computeHorizontalScrollExtent() : getWidth();
    }

    // The adapter position of the last row that starts before the visible end, or -1.
    int lastVisiblePosition() {
        int count = Math.min(getChildCount(), lineStart.length);
        int end = vertical() ? getScrollY() + getHeight() : getScrollX() + getWidth();
        int last = -1;
        for (int i = 0; i < count; i++) {
            if (lineStart[i] < end) {
                last = i;
            }
        }
        return last;
    }

    // Scrolls so the position is at the start (snapToStart) or just in view; waits for the next
    // layout when the positions are not known yet.
    void scrollToPosition(int position, boolean snapToStart) {
        if (position < 0) {
            return;
        }
        if (isLayoutRequested() || position >= Math.min(getChildCount(), lineStart.length)) {
            pendingPosition = position;
            pendingSnapToStart = snapToStart;
            requestLayout();
            return;
        }
        scrollToPositionNow(position, snapToStart);
    }

    private void scrollToPositionNow(int position, boolean snapToStart) {
        if (position >= Math.min(getChildCount(), lineStart.length)) {
            return;
        }
        boolean vertical = vertical();
        int leading = vertical ? getPaddingTop() : getPaddingLeft();
        int trailing = vertical ? getPaddingBottom() : getPaddingRight();
        int size = vertical ? getHeight() : getWidth();
        int offset = vertical ? getScrollY() : getScrollX();
        int start = lineStart[position] - leading;
        int end = lineEnd[position] + trailing;
        int target = offset;
        if (snapToStart || start < offset) {
            target = start;
        } else if (end > offset + size) {
            target = end - size;
        }
        // The list jumps straight to the target, even when the call comes from a smooth scroller,
        // which in the library animates the move.
        if (vertical) {
            scrollTo(0, target);
        } else {
            scrollTo(target, 0);
        }
    }

    // ---- Touch: a drag along the list's axis scrolls it ----

    private boolean canScrollBy(float fingerDelta) {
        // A finger moving towards the start shows what is further on.
        int direction = fingerDelta < 0 ? 1 : -1;
        return vertical() ? canScrollVertically(direction) : canScrollHorizontally(direction);
    }

    private void startDragIfPast(MotionEvent event) {
        float delta = vertical() ? event.getY() - downY : event.getX() - downX;
        if (!dragging && Math.abs(delta) > touchSlop && canScrollBy(delta)) {
            dragging = true;
            lastX = event.getX();
            lastY = event.getY();
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPast(event);
                break;
            // Lifting the finger only ends the drag; unlike the library, the stub does not fling
            // the list on with the release velocity.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture is tracked as in onInterceptTouchEvent; while dragging, a move scrolls.
        onInterceptTouchEvent(event);
        if (dragging && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int dx = Math.round(lastX - event.getX());
            int dy = Math.round(lastY - event.getY());
            lastX = event.getX();
            lastY = event.getY();
            if (vertical()) {
                scrollBy(0, dy);
            } else {
                scrollBy(dx, 0);
            }
        }
        return true;
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return true;
    }
}
