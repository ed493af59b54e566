package com.studio.wahgames.models;

import unnamed.JsonName;

/**
 * Response carrying only the success flag and the unread count.
 */
public class NotificationCountResponse {
    @JsonName("success")
    public boolean success;

    @JsonName("unread_count")
    public int unreadCount;
}
