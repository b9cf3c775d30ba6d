package com.mikepenz.a.a;

import com.mikepenz.a.c_2;

import java.util.*;

/** Stand-in: FastAdapter ItemAdapter (obfuscated names), as a footer. */
public class a_2 {
    public final List<c_2.AbstractItem> items = new ArrayList<>();
    /**
     * Must be set before h or a runs, since both dereference it.
     */
    public c_2<?> parent;

    public static a_2 d() {
        return new a_2();
    }

    public void h() {
        items.clear();
        parent.f();
    }

    public void a(Object[] added) {
        for (Object item : added) {
            items.add((c_2.AbstractItem) item);
        }
        parent.f();
    }
}
