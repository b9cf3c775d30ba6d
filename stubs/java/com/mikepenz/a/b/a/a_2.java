package com.mikepenz.a.b.a;

import android.support.v7.widget.RecyclerView;
import android.view.*;

import com.mikepenz.a.c_2;
import com.mikepenz.a.d.h;

import java.util.*;

/** Stand-in: FastAdapter FastItemAdapter (obfuscated names). */
public class a_2<Item extends c_2.AbstractItem> extends c_2<Item> {
    private final List<c_2.AbstractItem> items = new ArrayList<>();
    private com.mikepenz.a.a.a_2 footer = new com.mikepenz.a.a.a_2();
    private h<Item> clickListener;

    public void a(boolean selectable) {
    }

    /**
     * The order argument is ignored: the given adapter's items always follow this adapter's own
     * items, and only one such adapter is kept, unlike FastAdapter.
     */
    public void a(int order, com.mikepenz.a.a.a_2 footerAdapter) {
        footer = footerAdapter;
        footer.parent = this;
    }

    public void a(h<Item> listener) {
        clickListener = listener;
    }

    public void b(Item item) {
        items.add(item);
        f();
    }

    public void l() {
        items.clear();
        f();
    }

    public int getItemCount() {
        return items.size() + footer.items.size();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new android.widget.FrameLayout(parent.getContext()));
    }

    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        c_2.AbstractItem item = position < items.size() ? items.get(position) : footer.items.get(position - items.size());
        ((ViewGroup) holder.itemView).addView(item.generateView((ViewGroup) holder.itemView));
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null && item.enabled) {
                clickListener.a(v, this, (Item) item, position);
            }
        });
    }
}
