package com.a.a.g.b;

/** Stand-in: Glide transition (obfuscated name). */
public interface b_2<R> {
}
