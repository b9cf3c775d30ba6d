/*
 * Shows posts in a two-column grid, loaded once per created view by a background task from the
 * posts endpoint. Tapping a post swaps this list's container for a WallpaperFragment of that
 * post's image and records the swap on the back stack. The posts list and the adapter are filled
 * in step, so a tap position indexes the same post in both.
 */
package com.welrato.deorient.fragments;

import android.os.*;
import android.support.v4.app.Fragment;
import android.support.v7.widget.*;
import android.view.*;

import com.welrato.deorient.*;
import com.welrato.deorient.model.*;
import com.welrato.deorient.network.*;

import java.util.*;

/** Posts matching the query when searching, else the category's. */
public class PostListFragment extends Fragment {

    public static PostListFragment newInstance(String category, String query, String categoryName, int postsCount, boolean search) {
        PostListFragment fragment = new PostListFragment();
        Bundle args = new Bundle();
        // Exactly one of the two is stored, chosen by search: e.g. ("5", "sea", name, 0, false)
        // keeps only category "5".
        args.putString("category", search ? null : category);
        args.putString("query", search ? query : null);
        fragment.g(args);
        return fragment;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(n(), null);
        recyclerView.setLayoutManager(new GridLayoutManager(n(), 2));
        recyclerView.a(new ItemOffsetDecoration(n(), R.dimen.category_margin));
        com.mikepenz.a.b.a.a_2<CategoryItem> adapter = new com.mikepenz.a.b.a.a_2<>();
        List<Post> posts = new ArrayList<>();
        adapter.a((v, fastAdapter, item, position) -> {
            // Replaces whatever is in the container this view was created into; addToBackStack
            // lets back return to the list.
            p().g().a().b(container.getId(), WallpaperFragment.newInstance(posts.get(position).getMeta().getData().getImageUrl()), null)
                    .addToBackStack(null).d();
            return true;
        });
        recyclerView.setAdapter(adapter);
        new AsyncTask<Void, Void, List<Post>>() {
            protected List<Post> doInBackground(Void... params) {
                try {
                    // Runs off the main thread; the unset one of category and query is null, and
                    // Retrofit leaves a null @Query parameter out of the URL.
                    return ApiClient.getClient().a(ApiService.class).getPosts(l().getString("category"), l().getString("query")).execute().body();
                } catch (Exception e) {
                    return null;
                }
            }

            protected void onPostExecute(List<Post> loaded) {
                // The loop stops once loaded is null or x() turns false, so items already added
                // stay and the rest are dropped.
                for (int i = 0; loaded != null && x() && i < loaded.size(); i++) {
                    posts.add(loaded.get(i));
                    // A Post can go in as a CategoryItem because Post extends Category; the title
                    // shown is the post's rendered title.
                    adapter.b(new CategoryItem(loaded.get(i), n()));
                }
            }
        }.execute();
        return recyclerView;
    }
}
