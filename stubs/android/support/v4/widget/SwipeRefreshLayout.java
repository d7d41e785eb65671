// Stand-in for the Android support library's SwipeRefreshLayout (called members only): a framework
// FrameLayout around its content with a ProgressBar spinner on top; pulling down at the top
// refreshes.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    /** The same listener under its other name. */
    public interface b_2 {
        void a();
    }

    /** How far, in pixels, a pull must go down to refresh. */
    private static final int PULL_DISTANCE = 100;

    private final ProgressBar spinner;
    private Runnable listener;
    private boolean refreshing;
    private boolean armed;
    private float startY;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        spinner.setVisibility(View.GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addSpinner();
    }

    // The spinner goes after the content, so getChildAt(0) stays the content.
    private void addSpinner() {
        if (spinner.getParent() == null) {
            addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener == null ? null : listener::onRefresh;
    }

    public void setOnRefreshListener(b_2 listener) {
        this.listener = listener == null ? null : listener::a;
    }

    /** Shows or hides the spinner. */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        addSpinner();
        spinner.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != spinner) {
                return getChildAt(i);
            }
        }
        return null;
    }

    // Follows one gesture; returns true when it has just refreshed, at most once per gesture.
    private boolean track(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                armed = true;
                return false;
            case MotionEvent.ACTION_MOVE:
                View content = content();
                if (armed && isEnabled() && !refreshing && event.getY() - startY > PULL_DISTANCE
                        && (content == null || !content.canScrollVertically(-1))) {
                    armed = false;
                    setRefreshing(true);
                    if (listener != null) {
                        listener.run();
                    }
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                armed = false;
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Taking the gesture once it has refreshed keeps the content from acting on it.
        return track(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        // True on ACTION_DOWN, so the moves come here when no child took the gesture.
        return true;
    }
}
