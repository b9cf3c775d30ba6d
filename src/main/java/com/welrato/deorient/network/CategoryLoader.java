/*
 * Fetches one page of categories synchronously, saves them to CategoryDatabase, then reports the
 * list and the total page count to the listener on the main thread. setListener must be called
 * before load, and page stays 0 until setPage changes it.
 */
package com.welrato.deorient.network;

import android.content.Context;
import android.os.*;

import com.welrato.deorient.database.CategoryDatabase;
import com.welrato.deorient.model.category.Category;

import java.util.List;

import retrofit2.Response;

public class CategoryLoader {

    public interface CategoryLoadListener {
        void onCategoriesLoaded(List<Category> categoryList, int pages);

        void onError(String json);
    }

    private final ApiService apiService;
    private final Context context;
    private CategoryLoadListener listener;
    private int page;

    public CategoryLoader(ApiService apiService, Context context) {
        this.apiService = apiService;
        this.context = context;
    }

    public void setListener(CategoryLoadListener listener) {
        this.listener = listener;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /** The listener hears on the main thread. */
    public void load() {
        // The request below blocks the calling thread, so load must run off the main thread; only
        // the callbacks are posted back.
        Handler main = new Handler(Looper.getMainLooper());
        try {
            Response<List<Category>> response = apiService.getCategories(page).execute();
            if (!response.isSuccessful()) {
                // A failed HTTP status becomes an exception carrying the error body, so it reaches
                // onError the same way a network failure does.
                throw new java.io.IOException(response.errorBody().string());
            }
            // Categories are saved before the listener is told, so a database read made in
            // onCategoriesLoaded already sees this page.
            CategoryDatabase.getInstance(context).categoryDao().insertAll(response.body());
            // The total page count comes from the X-WP-TotalPages header and is parsed only when
            // the posted callback runs.
            main.post(() -> listener.onCategoriesLoaded(response.body(), Integer.parseInt(response.headers().get("X-WP-TotalPages"))));
        } catch (Exception e) {
            // The message given to onError may be null when the exception has none.
            main.post(() -> listener.onError(e.getMessage()));
        }
    }
}
