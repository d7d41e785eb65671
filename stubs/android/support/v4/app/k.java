// Stand-in for the Android support library's Fragment (called members only): a framework
// android.app.Fragment whose lifecycle calls reach the hooks the app's fragments override.
package android.support.v4.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class k extends Fragment {

    /** Hook: the fragment is created. */
    public void c(Bundle savedInstanceState) {
    }

    /** Hook: creates the fragment's view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Hook: the fragment is attached to its context. */
    public void a(Context context) {
    }

    /** Hook: the fragment is resumed. */
    public void Z() {
    }

    /** Whether the fragment is visible to the user. */
    public void j(boolean visible) {
        setUserVisibleHint(visible);
    }

    /** Hook: an activity started from here has answered. */
    public void a(int requestCode, int resultCode, Intent data) {
    }

    public Activity e() {
        return getActivity();
    }

    public Context l() {
        return getContext();
    }

    public boolean U() {
        return isAdded();
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    public void m(Bundle arguments) {
        setArguments(arguments);
    }

    public Bundle j() {
        return getArguments();
    }

    public String a(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        a(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        Z();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        a(requestCode, resultCode, data);
    }
}
