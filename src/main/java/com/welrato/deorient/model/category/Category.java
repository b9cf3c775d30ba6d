/*
 * Gson model of a category: id, post count, name and a nested meta.data object carrying an image
 * URL and a hidden value, none of them settable after parsing.
 */
package com.welrato.deorient.model.category;

import com.google.gson.annotations.SerializedName;

public class Category {
    private int id;
    private int count;
    private String name;
    private Meta meta;

    public int getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public Meta getMeta() {
        return meta;
    }

    public static class Meta {
        private Data data;

        public Data getData() {
            return data;
        }

        public static class Data {
            /**
             * Without this annotation Gson would look for the key imageUrl and leave the field
             * null.
             */
            @SerializedName("image_url")
            private String imageUrl;
            private String hidden;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getHidden() {
                return hidden;
            }
        }
    }
}
