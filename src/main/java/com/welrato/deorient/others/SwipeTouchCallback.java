/*
 * Adapts ItemTouchHelper swipes to a SwipeListener, which also receives viewHolder.e() as its
 * position argument.
 */
package com.welrato.deorient.others;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class SwipeTouchCallback extends ItemTouchHelper.Callback {

    public interface SwipeListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }

    /**
     * onSwiped calls this with no null check, so a null listener throws on the first swipe.
     */
    private final SwipeListener listener;

    /** Drags are not handled. */
    public SwipeTouchCallback(int dragDirs, int swipeDirs, SwipeListener listener) {
        super(swipeDirs);
        this.listener = listener;
    }

    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onSwiped(viewHolder, direction, viewHolder.e());
    }
}
