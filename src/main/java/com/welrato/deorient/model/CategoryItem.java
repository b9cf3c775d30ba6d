/*
 * Turns one Category, or a Post, into a grid cell inflated from item_category, showing its name
 * and its meta image.
 */
package com.welrato.deorient.model;

import android.app.Activity;
import android.content.Context;
import android.view.*;
import android.widget.*;

import com.mikepenz.a.c_2;
import com.welrato.deorient.R;
import com.welrato.deorient.model.category.Category;

public class CategoryItem extends c_2.AbstractItem {
    private final Category category;

    public CategoryItem(Category category, Context context) {
        this.category = category;
    }

    public View generateView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        ((TextView) view.findViewById(R.id.categoryTitle)).setText(category.getName());
        // The view's context is cast to Activity, so the cell must be inflated under an Activity
        // context; a category without meta or data throws NullPointerException here.
        com.a.a.c_2.a((Activity) view.getContext()).a(category.getMeta().getData().getImageUrl()).a((ImageView) view.findViewById(R.id.categoryImage));
        return view;
    }
}
