/*
 * Gson model for one server-side notification entry: its text, action, target, image and whether
 * it has been clicked. displayTitle supplies fallback text.
 */
package com.studio.wahgames.models;

import com.google.gson.annotations.SerializedName;

public class AppNotification {
    @SerializedName("id")
    public int id;

    @SerializedName("type")
    public String type;

    @SerializedName("title")
    public String title;

    @SerializedName("message")
    public String message;

    @SerializedName("action_type")
    public String actionType;

    @SerializedName("action_url")
    public String actionUrl;

    /**
     * A missing or null game id stays 0.
     */
    @SerializedName("game_id")
    public int gameId;

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("button_text")
    public String buttonText;

    @SerializedName("target_type")
    public String targetType;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("clicked")
    public boolean clicked;

    public AppNotification() {
    }

    /**
     * Blank or whitespace-only titles become "WahGames". A non-blank title is returned untrimmed.
     */
    public String displayTitle() {
        return title == null || title.trim().isEmpty() ? "WahGames" : title;
    }
}
