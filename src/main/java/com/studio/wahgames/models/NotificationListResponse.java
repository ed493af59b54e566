/*
 * Gson holder for a page of notifications plus the unread count; safeResults lets callers iterate
 * without null checks.
 */
package com.studio.wahgames.models;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NotificationListResponse {
    @SerializedName("success")
    public boolean success;

    @SerializedName("unread_count")
    public int unreadCount;

    @SerializedName("results")
    public List<AppNotification> results;

    /**
     * A missing "results" key yields a fresh empty list each call, so adding to it does not change
     * this response.
     */
    public List<AppNotification> safeResults() {
        return results == null ? new ArrayList<AppNotification>() : results;
    }
}
