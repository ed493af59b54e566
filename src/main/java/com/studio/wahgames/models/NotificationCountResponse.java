/*
 * Gson holder for a success flag and an unread notification count.
 */
package com.studio.wahgames.models;

import com.google.gson.annotations.SerializedName;

public class NotificationCountResponse {
    @SerializedName("success")
    public boolean success;

    @SerializedName("unread_count")
    public int unreadCount;
}
