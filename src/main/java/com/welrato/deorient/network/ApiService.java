/*
 * Retrofit description of the two WordPress REST endpoints the app reads: one page of categories,
 * and posts filtered by category id and search text.
 */
package com.welrato.deorient.network;

import com.welrato.deorient.model.Post;
import com.welrato.deorient.model.category.Category;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.*;

public interface ApiService {

    @GET("wp-json/wp/v2/categories")
    Call<List<Category>> getCategories(@Query("page") int page);

    /**
     * A null argument drops that query parameter, so passing only one of the two filters by it
     * alone.
     */
    @GET("wp-json/wp/v2/posts")
    Call<List<Post>> getPosts(@Query("categories") String category, @Query("search") String search);
}
