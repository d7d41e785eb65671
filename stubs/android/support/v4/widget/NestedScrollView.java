// Stand-in for the Android support library's NestedScrollView (called members only): a framework
// ScrollView that reports its scroll changes to one listener.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {

    /** Scroll change listener. */
    public interface b_2 {
        void a(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    private b_2 listener;

    public NestedScrollView(Context context) {
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(b_2 listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.a(this, l, t, oldl, oldt);
        }
    }
}
