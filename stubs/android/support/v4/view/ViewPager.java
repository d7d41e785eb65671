// Stand-in for the Android support library's ViewPager (called members only): one framework
// FrameLayout container per page, each holding its page's fragment, with only the current page
// shown.
package android.support.v4.view;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.support.v4.app.B;
import android.support.v4.app.k;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {

    /** Page listener. */
    public interface f {
        /** The scroll state changed. */
        void a(int state);

        /** The pages scrolled. */
        void a(int position, float offset, int offsetPx);

        /** This page is now the current one. */
        void b(int position);
    }

    private final List<FrameLayout> pages = new ArrayList<>();
    private final List<k> fragments = new ArrayList<>();
    private final List<f> listeners = new ArrayList<>();
    private B adapter;
    private int current;
    private int offscreenPageLimit = 1;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds every page's fragment, each in its own container, and shows page 0. */
    public void setAdapter(B adapter) {
        removeAllViews();
        pages.clear();
        fragments.clear();
        this.adapter = adapter;
        current = 0;
        if (adapter == null) {
            return;
        }
        FragmentManager manager = adapter.getFragmentManager().getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        int count = adapter.a();
        for (int i = 0; i < count; i++) {
            FrameLayout page = new FrameLayout(getContext());
            page.setId(View.generateViewId());
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            pages.add(page);
            k fragment = adapter.b(i);
            fragments.add(fragment);
            transaction.add(page.getId(), fragment);
        }
        transaction.commitNowAllowingStateLoss();
        showCurrent();
        postVisibleHints();
    }

    /** Every page is kept anyway; the value is only stored. */
    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = limit;
    }

    /** Shows only this page; the listeners hear of it when the page changes. */
    public void setCurrentItem(int item) {
        if (pages.isEmpty()) {
            current = Math.max(0, item);
            return;
        }
        item = Math.max(0, Math.min(item, pages.size() - 1));
        boolean changed = item != current;
        current = item;
        showCurrent();
        if (changed) {
            for (f listener : new ArrayList<>(listeners)) {
                listener.b(item);
            }
        }
        postVisibleHints();
    }

    public int getCurrentItem() {
        return current;
    }

    /** Adds a page listener. */
    public void a(f listener) {
        listeners.add(listener);
    }

    private void showCurrent() {
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisibility(i == current ? View.VISIBLE : View.GONE);
        }
    }

    // The fragments' views exist only after the activity's onCreate, so the hint waits for a post
    // and skips fragments that have no view yet.
    private void postVisibleHints() {
        post(() -> {
            for (int i = 0; i < fragments.size(); i++) {
                k fragment = fragments.get(i);
                if (fragment.getView() != null) {
                    fragment.j(i == current);
                }
            }
        });
    }
}
