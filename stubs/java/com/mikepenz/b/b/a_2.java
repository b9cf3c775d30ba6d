package com.mikepenz.b.b;

import android.view.*;

import com.mikepenz.a.c_2;

/** Stand-in: FastAdapter progress item (obfuscated names). */
public class a_2 extends c_2.AbstractItem {
    public a_2 b(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public View generateView(ViewGroup parent) {
        return new android.widget.ProgressBar(parent.getContext());
    }
}
