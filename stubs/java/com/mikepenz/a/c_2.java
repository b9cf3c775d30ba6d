package com.mikepenz.a;

import android.support.v7.widget.RecyclerView;
import android.view.*;

/** Stand-in: FastAdapter adapter type and item (obfuscated names). */
public abstract class c_2<Item extends c_2.AbstractItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public abstract static class AbstractItem {
        public boolean enabled = true;
        /** A new view of this item, bound. */
        public abstract View generateView(ViewGroup parent);
    }
}
