package com.welrato.deorient.model;

import com.welrato.deorient.model.category.Category;

/** A post; it shows as a category titled so. */
public class Post extends Category {
    private Title title;

    public String getName() {
        return title.rendered;
    }

    private static class Title {
        private String rendered;
    }
}
