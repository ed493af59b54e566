package com.studio.wahgames.models;

import unnamed.i71;

public class AppNotification {
    @i71("id")
    public int id;

    @i71("type")
    public String type;

    @i71("title")
    public String title;

    @i71("message")
    public String message;

    @i71("action_type")
    public String actionType;

    @i71("action_url")
    public String actionUrl;

    @i71("game_id")
    public int gameId;

    @i71("image_url")
    public String imageUrl;

    @i71("button_text")
    public String buttonText;

    @i71("target_type")
    public String targetType;

    @i71("created_at")
    public String createdAt;

    @i71("clicked")
    public boolean clicked;

    public AppNotification() {
    }

    /**
     * A null, empty or whitespace-only title shows "WahGames". Any other title is returned
     * untrimmed.
     */
    public String displayTitle() {
        return title == null || title.trim().isEmpty() ? "WahGames" : title;
    }
}
