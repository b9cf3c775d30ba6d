package com.a.a;

import android.graphics.*;
import android.os.*;

import com.a.a.g.a.f;

/** Stand-in: Glide (obfuscated names); loads off the main thread, delivers on it. */
public class c_2 {
    private String url;

    public static c_2 a(android.app.Activity activity) {
        return new c_2();
    }

    public c_2 f() {
        return this;
    }

    public c_2 a(String url) {
        this.url = url;
        return this;
    }

    public void a(android.widget.ImageView view) {
        a((bitmap, transition) -> view.setImageBitmap(bitmap));
    }

    public void a(f<Bitmap> target) {
        Handler main = new Handler(Looper.getMainLooper());
        // Each call downloads the image again with no cache, and a failed load never reaches the
        // target, unlike Glide.
        new Thread(() -> {
            try (java.io.InputStream in = new java.net.URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                main.post(() -> target.a(bitmap, null));
            } catch (Exception e) {
            }
        }).start();
    }
}
