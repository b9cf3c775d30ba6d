package com.mikepenz.b.c;

import android.support.v7.widget.RecyclerView;

/** Stand-in: FastAdapter endless scroll listener (obfuscated names). */
public abstract class a_2 extends RecyclerView.OnScrollListener {
    private int currentPage = 1, previousTotal;

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int total = recyclerView.getCount();
        // Loads only once the last item is visible, whereas the library's listener starts loading
        // a threshold of items earlier.
        if (total > previousTotal && recyclerView.getLastVisiblePosition() == total - 1) {
            b(++currentPage);
            previousTotal = recyclerView.getAdapter().getCount();
        }
    }

    public abstract void b(int currentPage);

    public void a() {
        currentPage = 1;
        previousTotal = 0;
    }
}
