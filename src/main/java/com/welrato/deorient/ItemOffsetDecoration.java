/*
 * Pads every side of a list item by one fixed pixel amount, read once from a dimension resource.
 */
package com.welrato.deorient;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    private final int offset;

    public ItemOffsetDecoration(Context context, int offsetId) {
        // The dimension is converted to whole pixels, e.g. 8dp at density 2 gives 16 on each side.
        offset = context.getResources().getDimensionPixelSize(offsetId);
    }

    public void getItemOffsets(Rect outRect, RecyclerView parent) {
        outRect.set(offset, offset, offset, offset);
    }
}
