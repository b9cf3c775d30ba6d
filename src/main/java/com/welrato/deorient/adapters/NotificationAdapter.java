/*
 * Binds a list of notifications to the platform two-line rows, title above message. The adapter
 * keeps the caller's list by reference, so every bind reads whatever that list holds at that
 * moment.
 */
package com.welrato.deorient.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.TextView;

import com.welrato.deorient.model.Notification;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    private final List<Notification> notifications;

    public NotificationAdapter(List<Notification> notifications, Context context) {
        this.notifications = notifications;
    }

    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the RecyclerView adds the row itself, while parent still supplies
        // the layout params.
        return new NotificationViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(notifications.get(position).title());
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(notifications.get(position).message());
    }

    public int getItemCount() {
        return notifications.size();
    }

    /**
     * The holder only carries the inflated row; each bind looks up text1 and text2 on it again.
     */
    public static class NotificationViewHolder extends RecyclerView.ViewHolder {

        NotificationViewHolder(View itemView) {
            super(itemView);
        }
    }
}
