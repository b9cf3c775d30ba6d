/*
 * Shows categories in a two-column grid, fetched page by page through CategoryLoader when a
 * network is connected, or all at once from CategoryDatabase when offline. The first load starts
 * the first time g is called with isVisibleToUser and x() true while dataLoaded is false. After
 * that, a swipe refresh starts again from page 1, and the scroll listener asks for each further
 * page until pageCount is passed. LoadPageTask runs the loader on a background thread, and the
 * listener set in onCreateView appends results to both categories and adapter. Results and errors
 * touch views only while active is true.
 */
package com.welrato.deorient.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mikepenz.a.d.h;
import com.welrato.deorient.ItemOffsetDecoration;
import com.welrato.deorient.PostListActivity;
import com.welrato.deorient.R;
import com.welrato.deorient.database.CategoryDatabase;
import com.welrato.deorient.model.CategoryItem;
import com.welrato.deorient.model.category.Category;
import com.welrato.deorient.network.ApiClient;
import com.welrato.deorient.network.ApiService;
import com.welrato.deorient.network.CategoryLoader;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends Fragment {

    private RecyclerView recyclerView;
    private LinearLayout loadingLayout;
    private SwipeRefreshLayout swipeRefresh;
    private com.mikepenz.a.a.a_2 footerAdapter;
    private com.mikepenz.a.b.a.a_2<CategoryItem> adapter;
    private CategoryLoader categoryLoader;
    private ApiService apiService;

    /**
     * Holds the same categories, in the same order, as the adapter's items, because the click
     * handler indexes this list by the clicked position. Every item added to the adapter must be
     * added here at the same time.
     */
    private List<Category> categories = new ArrayList<>();
    /**
     * page is the 1-based number of the next page to request. pageCount is the total taken from
     * the last network result, or 1 after an offline load. categoryCount adds up the size of each
     * delivered list.
     */
    private int page = 1, pageCount, categoryCount;

    /**
     * Set true in B and false in c; loader results that arrive while it is false are dropped.
     */
    private boolean active;
    /**
     * Set as soon as the first load is started, so later calls to g start no further load; a swipe
     * refresh loads regardless of it.
     */
    boolean dataLoaded;

    com.mikepenz.b.c.a_2 scrollListener;

    public static CategoryFragment newInstance() {
        return new CategoryFragment();
    }

    /**
     * True only when getActiveNetworkInfo returns an object that reports itself connected; a null
     * result counts as no network.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) p().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();

        boolean available = false;
        if (info != null) {
            if (info.isConnected())
                available = true;
        }
        return available;
    }

    @Override
    public void B() {
        super.B();
        active = true;
    }

    @Override
    public void c() {
        active = false;
        super.c();
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        d(true);
        View view = inflater.inflate(R.layout.fragment_category, container, false);

        swipeRefresh = view.findViewById(R.id.categorySwipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over at page 1 and clears both the list and the adapter first, so
                // the reloaded page is not appended after stale items.
                page = 1;
                categories.clear();
                adapter.l();
                new LoadPageTask().execute();
            }
        });
        swipeRefresh.setColorSchemeColors(q().getColor(R.color.colorAccent), q().getColor(R.color.md_green_500), q().getColor(R.color.md_yellow_500),
                q().getColor(R.color.md_orange_500), q().getColor(R.color.md_deep_purple_500));

        recyclerView = view.findViewById(R.id.categoryRecyclerView);
        loadingLayout = view.findViewById(R.id.loadingView);

        GridLayoutManager layoutManager = new GridLayoutManager(n(), 2);
        recyclerView.setLayoutManager(layoutManager);


        footerAdapter = com.mikepenz.a.a.a_2.d();
        adapter = new com.mikepenz.a.b.a.a_2<>();

        adapter.a(true);

        adapter.a(1, footerAdapter);

        adapter.a(new h<CategoryItem>() {
            @Override
            public boolean a(View v, com.mikepenz.a.c_2<CategoryItem> adapter, CategoryItem item, int position) {

                // Passes the clicked category's id, post count and name as strings. Concatenation
                // with "" turns a null name into the text "null". The image URL goes as is, and
                // the title view is the shared element for the transition named category_name.
                Intent intent = new Intent(n(), PostListActivity.class);
                intent.putExtra("category", "" + categories.get(position).getId());
                intent.putExtra("posts_count", "" + categories.get(position).getCount());
                intent.putExtra("category_name", "" + categories.get(position).getName());
                intent.putExtra("img_url", categories.get(position).getMeta().getData().getImageUrl());

                ActivityOptionsCompat transitionActivityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        p(), v.findViewById(R.id.categoryTitle), "category_name");
                startActivity(intent, transitionActivityOptions.a());

                return true;
            }
        });

        scrollListener = new com.mikepenz.b.c.a_2() {
            @Override
            public void b(int current_page) {
                footerAdapter.h();
                footerAdapter.a(new Object[]{new com.mikepenz.b.b.a_2().b(false)});
                // page is advanced before the bound check. With pageCount 3, a call at page 3
                // makes page 4, which fails the check and takes the else branch without loading.
                // If that load fails, onError moves page back so the next scroll asks for the same
                // page again.
                page += 1;
                if (page <= pageCount) {
                    Toast.makeText(n(), "Loading more...", Toast.LENGTH_SHORT).show();
                    new LoadPageTask().execute();
                } else {
                    footerAdapter.h();
                }
            }
        };

        recyclerView.a(scrollListener);

        recyclerView.a(new ItemOffsetDecoration(n(), R.dimen.category_margin));

        // set our adapter

        recyclerView.setAdapter(adapter);

        // Builds the ApiService from ApiClient's client; every outcome of categoryLoader.load()
        // reaches the fragment only through the listener set below.
        apiService = ApiClient.getClient().a(ApiService.class);
        categoryLoader = new CategoryLoader(apiService, n());
        categoryLoader.setListener(new CategoryLoader.CategoryLoadListener() {
            @Override
            public void onError(String json) {
                // A failed load-more steps page back to ask for it again, and takes its footer
                // down. The loading view stays visible.
                if (page > 1) page -= 1;
                // The page rollback above happens even when inactive; only the view updates are
                // skipped.
                if (active) {
                    footerAdapter.h();
                    if (swipeRefresh.b()) {
                        swipeRefresh.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onCategoriesLoaded(List<Category> categoryList, int pages) {
                if (active) {
                    categoryCount += categoryList.size();

                    if (swipeRefresh.b()) {
                        swipeRefresh.setRefreshing(false);
                    }

                    loadingLayout.setVisibility(View.GONE);

                    // pageCount is replaced on every response, so the scroll listener's bound
                    // follows the latest total the service reports.
                    pageCount = pages;
                    Toast.makeText(n(), "Size: " + categoryList.size(), Toast.LENGTH_SHORT).show();
                    // Each shown category goes to categories and adapter together so positions
                    // stay aligned. A non-null hidden value other than "on" is shown just like a
                    // null one.
                    for (int i = 0; i < categoryList.size(); i++) {
                        // Categories flagged "on" are not shown
                        if (categoryList.get(i).getMeta().getData().getHidden() != null) {
                            if (categoryList.get(i).getMeta().getData().getHidden().equals("on")) continue;
                            categories.add(categoryList.get(i));
                            adapter.b(new CategoryItem(categoryList.get(i), n()));
                        } else {
                            categories.add(categoryList.get(i));
                            adapter.b(new CategoryItem(categoryList.get(i), n()));
                        }
                    }
                    // scrollListener.a() runs only after page 1 loads, that is after the initial
                    // network load and after each refresh.
                    if (page == 1) {
                        scrollListener.a();
                    }
                }
            }
        });

        return view;
    }

    @Override
    public void g(boolean isVisibleToUser) {
        super.g(isVisibleToUser);
        // Loads once when first visible; falls back to the local database when offline
        if (x() && isVisibleToUser && !dataLoaded) {
            if (isNetworkAvailable()) {
                new LoadPageTask().execute();
            } else {
                new LoadCategoriesTask().execute();
            }
            // Set right after starting the task, not when it finishes, so repeated visibility
            // calls during loading do not start a second task.
            dataLoaded = true;
        }
    }

    public class LoadCategoriesTask extends AsyncTask<Void, Void, List<Category>> {

        @Override
        protected List<Category> doInBackground(Void... params) {
            // Runs on a background thread; getAll() is called twice, once for the logged count and
            // once for the returned list.
            CategoryDatabase db = CategoryDatabase.getInstance(p());
            Log.e("Category Database", "Fetched " + db.categoryDao().getAll().size() + " categories");
            return db.categoryDao().getAll();
        }

        @Override
        protected void onPostExecute(List<Category> categories) {
            super.onPostExecute(categories);
            displayCategories(categories);
        }
    }

    private void displayCategories(List<Category> categories) {
        // An empty list or an inactive fragment changes nothing, and the loading view then stays
        // visible.
        if (categories.size() > 0 && active) {
            this.categories.clear();
            adapter.l();

            categoryCount += categories.size();
            if (swipeRefresh.b()) {
                swipeRefresh.setRefreshing(false);
            }

            loadingLayout.setVisibility(View.GONE);

            // With pageCount 1 and page 1, the next scroll call makes page 2, fails the bound
            // check and requests no network page for this offline list.
            pageCount = 1;
            this.categories.addAll(categories);
            for (int i = 0; i < categories.size(); i++) {
                adapter.b(new CategoryItem(categories.get(i), n()));
            }
            Toast.makeText(p(), "Size: " + categories.size(), Toast.LENGTH_SHORT).show();
            Log.e("Category Database", "Setup complete");
        }
    }

    private class LoadPageTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // The page is set before load() on the same background thread; this task returns
            // nothing itself.
            categoryLoader.setPage(page);
            categoryLoader.load();
            return null;
        }
    }
}
