/*
 * Gson fills title from the JSON's nested title object, while id and meta come from the same JSON
 * through Category.
 */
package com.welrato.deorient.model;

import com.welrato.deorient.model.category.Category;

/** A post; its title stands as the name. */
public class Post extends Category {
    private Title title;

    public String getName() {
        return title.rendered;
    }

    private static class Title {
        private String rendered;
    }
}
