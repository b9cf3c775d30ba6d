/*
 * Robolectric end-to-end tests that start a local Python site server on port 8089 once per class,
 * point ApiClient at it and drive the activities by taps, drags and scrolls while idling the main
 * looper. The helpers collect the visible text in view order, so assertions compare the screen as
 * ordered lines. The categories test kills the server and starts it again before it ends, so later
 * tests still have a site.
 */
package com.welrato.deorient;

import android.app.*;
import android.graphics.*;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.*;
import android.widget.*;

import com.welrato.deorient.database.*;
import com.welrato.deorient.network.ApiClient;

import org.junit.*;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

import java.util.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The app against the stand-in site server from stubs/; start() is the app's start. */
@org.junit.runner.RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Shared by every test in the class; the categories test kills and restarts it.
     */
    private static Process site;
    private Activity activity;

    @BeforeClass
    public static void startSite() throws Exception {
        // The port must match baseUrl in setUp, and the paths are relative, so the tests must run
        // from the project root.
        site = new ProcessBuilder("python3", "stubs/site/server.py", "stubs/site/site.json", "8089").start();
        // Gives the server two seconds to start listening before any test sends a request.
        Thread.sleep(2000);
    }

    @AfterClass
    public static void stopSite() {
        site.destroy();
    }

    @Before
    public void setUp() {
        // Set before the activity is built, because ApiClient reads baseUrl each time it makes a
        // client.
        ApiClient.baseUrl = "http://localhost:8089/";
        // Tests also call setUp midway to rebuild MainActivity after changing preferences,
        // database or network state.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Checks up to 500 times, each wait being 20 ms of looper time plus 20 ms of real sleep,
        // so a condition gets about 10 seconds before assertTrue fails.
        for (int i = 0; !condition.getAsBoolean(); i++, Thread.sleep(20)) {
            assertTrue(i < 500);
            // Idling the main looper runs posted and delayed messages, such as results posted back
            // by background loads.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    /** The texts that show, a line each. */
    private String texts(View view) {
        // Only shown TextViews count, so pager pages set to GONE are left out; children follow
        // depth first in child order, e.g. the tab strip gives Home, Search and Notifications on
        // three lines.
        String texts = view.isShown() && view instanceof TextView ? ((TextView) view).getText() + "\n" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }

    private void waitFor(String texts) throws InterruptedException {
        until(() -> texts(activity.getWindow().getDecorView()).contains(texts));
    }

    private void tap(String text) throws InterruptedException {
        waitFor(text);
        ArrayList<View> found = new ArrayList<>();
        // Matching is case-insensitive containment, and the first match, earliest in view order,
        // is the one tapped.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        // Climbs to the nearest clickable ancestor, e.g. from a title TextView to the cell that
        // holds it.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** A drag down from the top, or to the left at height y. */
    private void drag(int id, int y) {
        for (int action = 0; action < 3; action++) {
            // Actions 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE. With y 0 the points
            // are x 300 at y 0, 200 and 400, a pull down; with y above 0 they stay at that height
            // while x goes 300, 9, 9, a swipe 291 pixels to the left.
            activity.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, y > 0 && action > 0 ? 9 : 300, y > 0 ? y : action * 200, 0));
        }
    }

    /** Prints the first screen once loaded and saves it as target/launch.png. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void start() throws Exception {
        // Waits until a category image has a drawable, so the screenshot shows loaded images.
        until(() -> activity.findViewById(R.id.categoryImage) instanceof ImageView && ((ImageView) activity.findViewById(R.id.categoryImage)).getDrawable() != null);
        View screen = activity.getWindow().getDecorView();
        System.out.print(texts(screen));
        // The visible text must begin with the three tab titles, followed by the category page's
        // texts.
        assertTrue(texts(screen).startsWith("Home\nSearch\nNotifications\nCategories\nNature\nCity\n"));
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream creates no folders, so target/ must already exist.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream("target/launch.png"));
    }

    @Test
    public void categoriesPageByPageOneCategoryAWallpaperAndOffline() throws Exception {
        GridView grid = activity.findViewById(R.id.categoryRecyclerView);
        // The first page shows 9 categories; after a scroll to the end the test expects 12 once
        // the next page arrives.
        until(() -> grid.getCount() == 9);
        grid.scrollListBy(999);
        until(() -> grid.getCount() == 12);
        grid.scrollListBy(999);
        // A further scroll adds nothing past Minimal and Flowers, and no category named Drafts
        // ever shows.
        until(() -> texts(grid).endsWith("Minimal\nFlowers\n") && !texts(grid).contains("Drafts"));
        grid.scrollListBy(-999);
        tap("Nature");
        // Robolectric records started activities instead of launching them, so the intent sent by
        // tapping Nature builds PostListActivity here.
        activity = Robolectric.buildActivity(PostListActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        waitFor("Nature\nGreen valley\n");
        tap("Green valley");
        tap("Set as wallpaper");
        // Waits until the shadow WallpaperManager holds a system wallpaper bitmap.
        until(() -> shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        // Robolectric's Activity.onBackPressed only finishes: pop as the framework's back does.
        assertTrue(activity.getFragmentManager().popBackStackImmediate());
        // After the pop, the post list is shown again.
        waitFor("Green valley");

        // With no active network, the rebuilt MainActivity must work from the database alone.
        shadowOf((android.net.ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        setUp();
        GridView offline = activity.findViewById(R.id.categoryRecyclerView);
        // The 12 categories saved earlier come back from CategoryDatabase.
        until(() -> offline.getCount() == 12);
        drag(R.id.categorySwipeRefreshLayout, 0);
        SwipeRefreshLayout swipeRefresh = activity.findViewById(R.id.categorySwipeRefreshLayout);
        // In this SwipeRefreshLayout, b() is the refreshing flag, set as soon as a drag passes an
        // eighth of its height.
        assertTrue(swipeRefresh.b());
        // The test expects the refresh to finish and leave the first page of 9.
        until(() -> !swipeRefresh.b() && offline.getCount() == 9);
        // Waits for the process to end, so the next page request fails.
        site.destroyForcibly().waitFor();
        offline.scrollListBy(999);
        // The test expects 10 right after the scroll and 9 once the failed load is handled.
        assertEquals(10, offline.getCount());
        until(() -> offline.getCount() == 9);
        // Restarts the site for the tests that run after this one.
        startSite();
    }

    @Test
    public void savedTabSearchAndNotifications() throws Exception {
        // Saves one custom tab, Sunsets for category 5, under the keys the app reads at start.
        activity.getSharedPreferences(TabConfig.prefsName, Activity.MODE_PRIVATE).edit().putInt("tab_size", 1).putString("tab_name_0", "Sunsets").putInt("tab_id_0", 5).apply();
        for (int id = 1; id <= 3; id++) {
            // Three notifications written directly to the shared database, with ids 1 to 3.
            CategoryDatabase.getInstance(activity).getWritableDatabase().execSQL("INSERT INTO notification VALUES (?, ?, ?)", new Object[]{id, "Title " + id, "Text"});
        }
        // Rebuilds MainActivity so that it reads the saved tab and the new rows.
        setUp();
        tap("Sunsets");
        waitFor("Categories\nSunsets\nRiver in the valley\nOrange sunset\n");
        tap("Search");
        EditText search = activity.findViewById(R.id.searchEditText);
        search.setText("valley");
        // Fires the keyboard search action, as pressing Search on the keyboard would.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor("Notifications\nvalley\nGreen valley\nRiver in the valley\n");

        tap("Notifications");
        waitFor("Title 3");
        // A leftward swipe across the second row, 9 pixels below its top; the test expects it to
        // delete Title 2 and leave 2 rows.
        drag(R.id.notificationRecycler, ((ViewGroup) activity.findViewById(R.id.notificationRecycler)).getChildAt(1).getTop() + 9);
        until(() -> NotificationsDatabase.getInstance(activity).getAll().size() == 2);
        // After the pull to refresh, the list must show only Title 1 and Title 3.
        drag(R.id.notificationSwipeToRefresh, 0);
        until(() -> !((SwipeRefreshLayout) activity.findViewById(R.id.notificationSwipeToRefresh)).b());
        assertTrue(texts(activity.getWindow().getDecorView()).endsWith("Notifications\nTitle 1\nText\nTitle 3\nText\n"));
    }
}
