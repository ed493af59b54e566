/*
 * Describes one popup campaign parsed by Gson, including what its button does and which game or
 * URL it targets. valid gates whether it can be shown, and seenKey builds a per-version key for
 * recording that the user has seen it.
 */
package com.studio.wahgames.models;

import com.google.gson.annotations.SerializedName;

public class PopupCampaign {
    @SerializedName("success")
    public boolean success;

    @SerializedName("id")
    public int id;

    @SerializedName("type")
    public String type;

    @SerializedName("title")
    public String title;

    @SerializedName("message")
    public String message;

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("button_text")
    public String buttonText;

    @SerializedName("action_type")
    public String actionType;

    @SerializedName("target_type")
    public String targetType;

    @SerializedName("game_id")
    public int gameId;

    @SerializedName("action_url")
    public String actionUrl;

    @SerializedName("force_dialog")
    public boolean forceDialog;

    @SerializedName("campaign_source")
    public String campaignSource;

    @SerializedName("updated_at")
    public String updatedAt;

    /**
     * Needs a positive id and a title and message that are not blank; the image, button and action
     * fields are not checked.
     */
    public boolean valid() {
        return id > 0 && title != null && !title.trim().isEmpty() && message != null && !message.trim().isEmpty();
    }

    /**
     * A changed updatedAt gives a new key, so an edited campaign counts as unseen again. Example:
     * id 7 with a blank updatedAt gives "popup_seen_7_new".
     */
    public String seenKey() {
        String version = updatedAt == null || updatedAt.trim().isEmpty() ? "new" : updatedAt.trim();
        return "popup_seen_" + id + "_" + version;
    }
}
