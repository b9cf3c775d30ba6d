package com.a.a.g.a;

/** Stand-in: Glide target (obfuscated names). */
public interface f<R> {
    void a(R resource, com.a.a.g.b.b_2<? super R> transition);
}
