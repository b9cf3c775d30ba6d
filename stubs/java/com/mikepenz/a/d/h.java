package com.mikepenz.a.d;

import com.mikepenz.a.c_2;

/** Stand-in: FastAdapter click listener (obfuscated names). */
public interface h<Item extends c_2.AbstractItem> {
    boolean a(android.view.View v, c_2<Item> adapter, Item item, int position);
}
