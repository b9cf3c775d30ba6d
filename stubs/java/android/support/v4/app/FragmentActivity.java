package android.support.v4.app;

/** Stand-in: support library FragmentActivity (obfuscated names). */
public class FragmentActivity extends android.app.Activity {
    public FragmentManager g() {
        return new FragmentManager(getFragmentManager());
    }
}
