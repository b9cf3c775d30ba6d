package android.support.v4.widget;

/** Stand-in: support library SwipeRefreshLayout (obfuscated names); it dims while refreshing. */
public class SwipeRefreshLayout extends android.widget.FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;

    public SwipeRefreshLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing here; the library colours its progress spinner with these colours.
     */
    public void setColorSchemeColors(int... colors) {
    }

    public boolean b() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        setAlpha(refreshing ? 0.5f : 1);
    }

    public boolean onInterceptTouchEvent(android.view.MotionEvent event) {
        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (!refreshing && event.getY() - downY > getHeight() / 8 && !getChildAt(0).canScrollVertically(-1)) {
            setRefreshing(true);
            listener.onRefresh();
            return true;
        }
        return false;
    }
}
