package android.support.v4.view;

import android.support.v4.app.*;

import java.util.*;

/** Stand-in: support library ViewPager; every page is kept, the current one shows. */
public class ViewPager extends android.widget.FrameLayout {
    public interface f {
        default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        void onPageSelected(int position);

        default void onPageScrollStateChanged(int state) {
        }
    }

    private final List<f> listeners = new ArrayList<>();
    private FragmentPagerAdapter adapter;
    private Fragment[] pages = {};

    public ViewPager(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        post(() -> {
            pages = new Fragment[adapter.getCount()];
            android.app.FragmentTransaction transaction = adapter.manager.beginTransaction();
            for (int i = 0; i < pages.length; i++) {
                transaction.add(getId(), pages[i] = adapter.getItem(i));
            }
            transaction.commitNowAllowingStateLoss();
            setCurrentItem(0);
        });
    }

    /**
     * Ignored, since every page stays added; the library keeps only this many pages on each side
     * of the current one.
     */
    public void setOffscreenPageLimit(int limit) {
    }

    public void addOnPageChangeListener(f listener) {
        listeners.add(listener);
    }

    public void setCurrentItem(int item) {
        for (int i = 0; i < pages.length; i++) {
            pages[i].getView().setVisibility(i == item ? VISIBLE : GONE);
            pages[i].g(i == item);
        }
        for (f listener : listeners) {
            listener.onPageSelected(item);
        }
    }
}
