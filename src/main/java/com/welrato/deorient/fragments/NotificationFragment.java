/*
 * Lists stored notifications in a vertical list that animates in from the bottom, and deletes a
 * notification from the local database when its row is swiped left. notifications is the list
 * object given to NotificationAdapter, so loading, refreshing and swiping change that list and
 * then call the adapter. Database reads and deletes run in AsyncTasks, and loaded rows are applied
 * on the main thread in onPostExecute.
 */
package com.welrato.deorient.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import com.welrato.deorient.R;
import com.welrato.deorient.adapters.NotificationAdapter;
import com.welrato.deorient.database.NotificationsDatabase;
import com.welrato.deorient.model.Notification;
import com.welrato.deorient.others.SwipeTouchCallback;

import java.util.ArrayList;
import java.util.List;

public class NotificationFragment extends Fragment implements SwipeTouchCallback.SwipeListener {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private NotificationAdapter adapter;

    /**
     * The same list object is passed to NotificationAdapter; a position taken from a swipe indexes
     * this list directly.
     */
    private List<Notification> notifications = new ArrayList<>();

    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_fragments, container, false);
        recyclerView = view.findViewById(R.id.notificationRecycler);

        swipeRefresh = view.findViewById(R.id.notificationSwipeToRefresh);
        swipeRefresh.setColorSchemeColors(q().getColor(R.color.colorAccent), q().getColor(R.color.md_green_500), q().getColor(R.color.md_deep_purple_500),
                q().getColor(R.color.md_deep_orange_500), q().getColor(R.color.md_yellow_500));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the list before reloading, so the reloaded rows are not added after the
                // old ones.
                notifications.clear();
                adapter.f();
                new LoadNotificationsTask().execute();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(p());
        linearLayoutManager.b(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(p(), R.anim.layout_animation_from_bottom);
        recyclerView.setLayoutAnimation(animationController);
        adapter = new NotificationAdapter(notifications, p());
        recyclerView.setAdapter(adapter);

        // Swipe left to delete a notification
        ItemTouchHelper.Callback callback = new SwipeTouchCallback(0, ItemTouchHelper.LEFT, this);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);

        // Each new view starts a full load from the database as soon as it is created.
        new LoadNotificationsTask().execute();

        return view;
    }

    @Override
    public void g(boolean isVisibleToUser) {
        super.g(isVisibleToUser);

    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // Only notification rows react to a swipe; other holder types are ignored.
        if (viewHolder instanceof NotificationAdapter.NotificationViewHolder) {
            // The notification is read and removed from the shared list before the adapter call, so
            // the delete task gets the swiped item and the list no longer shows it.
            final Notification notification = notifications.get(position);
            notifications.remove(position);

            adapter.f(viewHolder.e());
            new DeleteNotificationTask().execute(notification);
        }
    }

    private class LoadNotificationsTask extends AsyncTask<Void, Void, List<Notification>> {

        @Override
        protected List<Notification> doInBackground(Void... params) {
            return NotificationsDatabase.getInstance(n()).notificationDao().getAll();
        }

        @Override
        protected void onPostExecute(List<Notification> ns) {
            super.onPostExecute(ns);

            // New rows are appended to whatever the list already holds.
            notifications.addAll(ns);

            for (Notification notification : notifications) {
                Log.e("Notification", "ID: " + notification.getId());
            }
            // The changed range starts at the old size. For example, with 3 rows shown and 4
            // loaded the size becomes 7, so the range starts at 3 with count 4.
            adapter.a(notifications.size() - ns.size(), ns.size());
            // Stops the refresh spinner only if a swipe refresh started this load.
            if (swipeRefresh.b()) {
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    private class DeleteNotificationTask extends AsyncTask<Notification, Void, Void> {

        @Override
        protected Void doInBackground(Notification... params) {
            // params[0] is the single notification passed by onSwiped; the delete runs on a
            // background thread.
            NotificationsDatabase.getInstance(n()).notificationDao().delete(params[0]);
            return null;
        }
    }
}
