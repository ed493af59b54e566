/*
 * Shows the device's notifications in a list that supports multi-selection. onCreate shows a
 * loading message, wires the back and delete-selected buttons, attaches a NotificationAdapter and
 * sends a getNotifications request keyed by the Analytics device id, whose result goes to a
 * ServiceWrapper holding this activity. Back first clears any selection before leaving the screen.
 */
package com.studio.wahgames;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.studio.wahgames.api.ApiClient;

import unnamed.Analytics;
import unnamed.BaseActivity;
import unnamed.NotificationAdapter;
import unnamed.NotificationClickHandler;
import unnamed.RouteDatabase;
import unnamed.ServiceWrapper;

public class NotificationsActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    public TextView titleText;
    public TextView emptyText;
    public TextView deleteSelectedButton;
    public NotificationAdapter adapter;

    @Override
    public final void onBackPressed() {
        // With rows selected, back only empties the selection, reports a count of 0 to the
        // adapter's listener and redraws; a second press with nothing selected leaves normally.
        if (this.adapter != null && !this.adapter.selectedItems.isEmpty()) {
            this.adapter.selectedItems.clear();
            this.adapter.listener.onSelectionChanged(0);
            this.adapter.notifyDataSetChanged();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_screen);
        this.titleText = (TextView) findViewById(R.id.text_title);
        this.titleText.setText(R.string.notifications_title);
        this.emptyText = (TextView) findViewById(R.id.text_empty);
        this.deleteSelectedButton = (TextView) findViewById(R.id.button_delete_selected);
        // The list starts empty, so the loading text stays visible until other code replaces or
        // hides it.
        this.emptyText.setText("Loading notifications...");
        this.emptyText.setVisibility(View.VISIBLE);
        findViewById(R.id.button_back).setOnClickListener(new NotificationClickHandler(this, 0));
        this.deleteSelectedButton.setOnClickListener(new NotificationClickHandler(this, 1));
        RecyclerView recycler = (RecyclerView) findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new NotificationAdapter(new RouteDatabase(13, this));
        recycler.setAdapter(this.adapter);
        ApiClient.get().getNotifications(Analytics.getDeviceId(this))
            .enqueue(new ServiceWrapper(14, this));
    }
}
