package com.studio.wahgames.models;

import java.util.ArrayList;
import java.util.List;

import unnamed.JsonName;

public class NotificationListResponse {
    @JsonName("success")
    public boolean success;

    @JsonName("unread_count")
    public int unreadCount;

    @JsonName("results")
    public List<AppNotification> results;

    /**
     * A null list yields a fresh empty list, so adding to it leaves this response unchanged.
     */
    public List<AppNotification> safeResults() {
        return results == null ? new ArrayList<AppNotification>() : results;
    }
}
