/*
 * Immutable notification row; getId returns the same value as the record's id accessor.
 */
package com.welrato.deorient.model;

public record Notification(int id, String title, String message) {

    public int getId() {
        return id;
    }
}
