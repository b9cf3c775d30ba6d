package android.support.v7.widget;

/** Stand-in: support library LinearLayoutManager (obfuscated names). */
public class LinearLayoutManager {
    public static final int VERTICAL = 1;
    int spanCount = 1;

    public LinearLayoutManager(android.content.Context context) {
    }

    public void b(int orientation) {
    }
}
