package android.support.v4.app;

import android.os.Bundle;

/** Stand-in: support library Fragment (obfuscated names). */
public class Fragment extends android.app.Fragment {
    public FragmentActivity p() {
        return (FragmentActivity) getActivity();
    }

    public android.content.res.Resources q() {
        return getResources();
    }

    public android.content.Context n() {
        return getContext();
    }

    /**
     * Wraps the platform child manager anew on every call, whereas the support library keeps and
     * returns one child manager per fragment.
     */
    public FragmentManager s() {
        return new FragmentManager(getChildFragmentManager());
    }

    public boolean x() {
        return isAdded();
    }

    public void d(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    public void g(Bundle args) {
        setArguments(args);
    }

    public Bundle l() {
        return getArguments();
    }

    public void g(boolean isVisibleToUser) {
        setUserVisibleHint(isVisibleToUser);
    }

    public void a(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onCreate(Bundle savedInstanceState) {
        a(savedInstanceState);
    }

    public void B() {
        super.onResume();
    }

    public void onResume() {
        B();
    }

    public void c() {
        super.onPause();
    }

    public void onPause() {
        c();
    }

    public boolean a(android.view.MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
