package android.support.v7.widget;

/** Stand-in: support library GridLayoutManager. */
public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(android.content.Context context, int spanCount) {
        super(context);
        // No check here, whereas the support library rejects span counts below one.
        this.spanCount = spanCount;
    }
}
