package com.studio.wahgames.models;

import unnamed.JsonName;

public class PopupCampaign {
    @JsonName("success")
    public boolean success;

    @JsonName("id")
    public int id;

    @JsonName("type")
    public String type;

    @JsonName("title")
    public String title;

    @JsonName("message")
    public String message;

    @JsonName("image_url")
    public String imageUrl;

    @JsonName("button_text")
    public String buttonText;

    @JsonName("action_type")
    public String actionType;

    @JsonName("target_type")
    public String targetType;

    @JsonName("game_id")
    public int gameId;

    @JsonName("action_url")
    public String actionUrl;

    @JsonName("force_dialog")
    public boolean forceDialog;

    @JsonName("campaign_source")
    public String campaignSource;

    @JsonName("updated_at")
    public String updatedAt;

    /**
     * A campaign needs a positive id and a non-blank title and message.
     */
    public boolean valid() {
        return id > 0 && title != null && !title.trim().isEmpty() && message != null && !message.trim().isEmpty();
    }

    public String seenKey() {
        // The key changes whenever updatedAt changes, so an edited campaign counts as unseen
        // again; id 7 without updatedAt gives "popup_seen_7_new".
        String version = updatedAt == null || updatedAt.trim().isEmpty() ? "new" : updatedAt.trim();
        return "popup_seen_" + id + "_" + version;
    }
}
