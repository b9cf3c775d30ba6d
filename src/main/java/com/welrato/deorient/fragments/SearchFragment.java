/*
 * Hosts a search field. Pressing the keyboard's search action clears focus, hides the soft
 * keyboard and passes a new PostListFragment built from the query to replaceFragment, targeting
 * the searchFrameLayout container under the tag SEARCH_FRAGMENT_TAG.
 */
package com.welrato.deorient.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welrato.deorient.R;

public class SearchFragment extends Fragment{
    private EditText searchField;
    private FrameLayout searchContainer;

    private void performSearch(String query){
        // Focus is cleared and the keyboard is hidden before the result list is shown, so it is
        // not covered.
        searchField.clearFocus();
        InputMethodManager imm = (InputMethodManager) p().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);

        // The query text is passed on unchanged, including when it is empty.
        replaceFragment(R.id.searchFrameLayout, PostListFragment.newInstance(null, query, null, 0, true), "SEARCH_FRAGMENT_TAG", "searchFrag");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);

        searchContainer = view.findViewById(R.id.searchFrameLayout);
        searchField = view.findViewById(R.id.searchEditText);
        searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and reported as consumed; returning false for
                // other actions leaves them to default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    performSearch(searchField.getText().toString());
                    return true;
                }
                return false;
            }
        });

        return view;
    }


    /**
     * Called from performSearch with the search container and a new PostListFragment for each
     * search.
     */
    protected void replaceFragment(int containerId, Fragment fragment, String tag, String backStack) {
        p().g().a()
                .b(containerId, fragment, tag)
                .a()
                .d();
    }


    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }

}
