// Stand-in for the Android support library's AppCompatActivity (called members only): the base of
// every activity, handing the work to the framework Activity.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.q;
import android.support.v7.widget.Toolbar;

public class m extends Activity {
    private q fragments;

    /** The fragment manager of this activity. */
    public q d() {
        if (fragments == null) {
            fragments = new q(getFragmentManager());
        }
        return fragments;
    }

    /** Uses the toolbar as this activity's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar, which may hold none. */
    public a i() {
        return new a(getActionBar());
    }

    /** Called when up is pressed; subclasses override it and call super.k(). */
    public boolean k() {
        return super.onNavigateUp();
    }

    @Override
    public boolean onNavigateUp() {
        return k();
    }
}
