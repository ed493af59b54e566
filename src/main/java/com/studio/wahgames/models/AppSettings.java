/*
 * Gson model for the app-wide settings: support and social links, how-to-play links, the social
 * follow dialog, the update prompt and the subscription switch. Field initializers supply values
 * for keys missing from the JSON.
 */
package com.studio.wahgames.models;

import com.google.gson.annotations.SerializedName;

public class AppSettings {
    @SerializedName("success")
    public boolean success;

    /**
     * Gson accepts any of the three keys. If more than one is present, the last one read sets the
     * field.
     */
    @SerializedName(alternate = {"support_telegram_url", "quick_support_url"}, value = "telegram_support_url")
    public String telegramSupportUrl;

    @SerializedName("telegram_url")
    public String telegramUrl;

    @SerializedName("youtube_url")
    public String youtubeUrl;

    @SerializedName("instagram_url")
    public String instagramUrl;

    @SerializedName("whatsapp_url")
    public String whatsappUrl;

    @SerializedName("facebook_url")
    public String facebookUrl;

    @SerializedName("how_to_play_url")
    public String howToPlayUrl;

    @SerializedName("how_to_play_psp_url")
    public String howToPlayPspUrl;

    @SerializedName("how_to_play_ps2_url")
    public String howToPlayPs2Url;

    /**
     * The main dialog switch defaults to off, while each per-network switch below defaults to on
     * when its key is missing.
     */
    @SerializedName("social_dialog_enabled")
    public boolean socialDialogEnabled = false;

    @SerializedName("social_dialog_title")
    public String socialDialogTitle;

    @SerializedName("social_dialog_message")
    public String socialDialogMessage;

    @SerializedName("social_dialog_youtube_enabled")
    public boolean socialDialogYoutubeEnabled = true;

    @SerializedName("social_dialog_instagram_enabled")
    public boolean socialDialogInstagramEnabled = true;

    @SerializedName("social_dialog_facebook_enabled")
    public boolean socialDialogFacebookEnabled = true;

    @SerializedName("social_dialog_telegram_enabled")
    public boolean socialDialogTelegramEnabled = true;

    @SerializedName("social_dialog_whatsapp_enabled")
    public boolean socialDialogWhatsappEnabled = true;

    @SerializedName("update_dialog_enabled")
    public boolean updateDialogEnabled;

    /**
     * Stays 0 when the key is missing.
     */
    @SerializedName("update_min_version_code")
    public int updateMinVersionCode;

    @SerializedName("update_latest_version_name")
    public String updateLatestVersionName;

    @SerializedName("update_title")
    public String updateTitle;

    @SerializedName("update_message")
    public String updateMessage;

    @SerializedName("update_button_text")
    public String updateButtonText;

    @SerializedName("update_download_url")
    public String updateDownloadUrl;

    @SerializedName("update_image_url")
    public String updateImageUrl;

    /**
     * Without an initializer, a missing key leaves the update neither enabled nor forced.
     */
    @SerializedName("update_force")
    public boolean updateForce;

    /**
     * Defaults to off when the key is missing.
     */
    @SerializedName("subscription_enabled")
    public boolean subscriptionEnabled = false;

    @SerializedName("updated_at")
    public String updatedAt;

    public AppSettings() {
    }
}
