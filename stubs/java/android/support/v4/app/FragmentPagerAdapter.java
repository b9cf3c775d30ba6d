package android.support.v4.app;

/** Stand-in: support library FragmentPagerAdapter. */
public abstract class FragmentPagerAdapter {
    public final android.app.FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        manager = fragmentManager.manager;
    }

    public abstract Fragment getItem(int position);
    public abstract int getCount();
    /**
     * Abstract here, whereas the support PagerAdapter returns null by default.
     */
    public abstract CharSequence getPageTitle(int position);
}
