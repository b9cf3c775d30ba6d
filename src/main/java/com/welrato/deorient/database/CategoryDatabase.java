/*
 * Single SQLite helper for the app, shared per process through getInstance. Categories are stored
 * as their full Gson JSON keyed by id, and the notification table lives in the same file. The
 * first getReadableDatabase or getWritableDatabase call creates the file and runs onCreate.
 */
package com.welrato.deorient.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.*;

import com.google.gson.Gson;
import com.welrato.deorient.model.category.Category;

import java.util.*;

/** The app's database: categories as received, and notifications. */
public class CategoryDatabase extends SQLiteOpenHelper {
    /**
     * One helper per process, so every caller shares the same open connection.
     */
    private static CategoryDatabase instance;

    private CategoryDatabase(Context context) {
        super(context, "deorient.db", null, 1);
    }

    public static synchronized CategoryDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the helper never holds on to the activity that
            // first asked for it.
            instance = new CategoryDatabase(context.getApplicationContext());
        }
        return instance;
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE category (id INTEGER PRIMARY KEY, json TEXT)");
        db.execSQL("CREATE TABLE notification (id INTEGER PRIMARY KEY, title TEXT, message TEXT)");
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public CategoryDatabase categoryDao() {
        return this;
    }

    public List<Category> getAll() {
        List<Category> categories = new ArrayList<>();
        // Ordering by id gives a stable order, e.g. ids saved as 7, 3, 5 come back as 3, 5, 7.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT json FROM category ORDER BY id", null);
        while (cursor.moveToNext()) {
            categories.add(new Gson().fromJson(cursor.getString(0), Category.class));
        }
        cursor.close();
        return categories;
    }

    /** A category stored again replaces its row. */
    public void insertAll(List<Category> categories) {
        for (Category category : categories) {
            // No transaction wraps the loop, so each row commits on its own, and a failure partway
            // keeps the rows already written.
            getWritableDatabase().execSQL("INSERT OR REPLACE INTO category VALUES (?, ?)", new Object[]{category.getId(), new Gson().toJson(category)});
        }
    }
}
