/*
 * Reads and deletes notification rows through CategoryDatabase's single connection; each
 * getInstance call builds a new thin wrapper around that writable database.
 */
package com.welrato.deorient.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welrato.deorient.model.Notification;

import java.util.*;

public class NotificationsDatabase {
    private final SQLiteDatabase db;

    private NotificationsDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    public static NotificationsDatabase getInstance(Context context) {
        return new NotificationsDatabase(CategoryDatabase.getInstance(context).getWritableDatabase());
    }

    public NotificationsDatabase notificationDao() {
        return this;
    }

    public List<Notification> getAll() {
        List<Notification> notifications = new ArrayList<>();
        // SELECT * relies on the column order set in CategoryDatabase.onCreate, which is id,
        // title, message, matching indices 0, 1 and 2 below.
        Cursor cursor = db.rawQuery("SELECT * FROM notification ORDER BY id", null);
        while (cursor.moveToNext()) {
            notifications.add(new Notification(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return notifications;
    }

    public void delete(Notification notification) {
        // Matches on id alone, so any Notification with the same id removes that row whatever its
        // texts; an id with no row changes nothing.
        db.execSQL("DELETE FROM notification WHERE id = ?", new Object[]{notification.getId()});
    }
}
