// Stand-in for the Android support library's FragmentPagerAdapter (called members only): gives the
// pager its page count and each page's fragment.
package android.support.v4.app;

public abstract class B {
    private final q manager;

    public B(q manager) {
        this.manager = manager;
    }

    /** The fragment shown on the page at this position. */
    public abstract k b(int position);

    /** The number of pages. */
    public abstract int a();

    /** The fragment manager the pager adds the pages' fragments with. */
    public q getFragmentManager() {
        return manager;
    }
}
