package android.support.v7.widget.helper;

import android.support.v7.widget.RecyclerView;
import android.view.*;

/** Stand-in: support library ItemTouchHelper; a drag to the left over an item swipes it. */
public class ItemTouchHelper {
    public static final int LEFT = 4;

    public abstract static class Callback {
        private final int swipeDirs;

        protected Callback(int swipeDirs) {
            this.swipeDirs = swipeDirs;
        }

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);
    }

    private final Callback callback;
    private float downX, downY;

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setOnTouchListener((view, event) -> {
            float dx = event.getX() - downX;
            int position = recyclerView.pointToPosition((int) downX, (int) downY);
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
            } else if (event.getAction() == MotionEvent.ACTION_UP && position >= 0 && -dx > view.getWidth() / 4 && (callback.swipeDirs & LEFT) != 0) {
                callback.onSwiped((RecyclerView.ViewHolder) recyclerView.getChildAt(position - recyclerView.getFirstVisiblePosition()).getTag(), LEFT);
            }
            return false;
        });
    }
}
