package com.studio.wahgames.models;

import unnamed.i71;

public class AppSettings {
    @i71("success")
    public boolean success;

    /**
     * Either alternate key fills this field as well as the main key, so responses can use any of
     * the three names.
     */
    @i71(alternate = {"support_telegram_url", "quick_support_url"}, value = "telegram_support_url")
    public String telegramSupportUrl;

    @i71("telegram_url")
    public String telegramUrl;

    @i71("youtube_url")
    public String youtubeUrl;

    @i71("instagram_url")
    public String instagramUrl;

    @i71("whatsapp_url")
    public String whatsappUrl;

    @i71("facebook_url")
    public String facebookUrl;

    @i71("how_to_play_url")
    public String howToPlayUrl;

    @i71("how_to_play_psp_url")
    public String howToPlayPspUrl;

    @i71("how_to_play_ps2_url")
    public String howToPlayPs2Url;

    /**
     * The social dialog is off unless enabled. Its per-network toggles default to on, so each
     * network appears unless explicitly disabled.
     */
    @i71("social_dialog_enabled")
    public boolean socialDialogEnabled = false;

    @i71("social_dialog_title")
    public String socialDialogTitle;

    @i71("social_dialog_message")
    public String socialDialogMessage;

    @i71("social_dialog_youtube_enabled")
    public boolean socialDialogYoutubeEnabled = true;

    @i71("social_dialog_instagram_enabled")
    public boolean socialDialogInstagramEnabled = true;

    @i71("social_dialog_facebook_enabled")
    public boolean socialDialogFacebookEnabled = true;

    @i71("social_dialog_telegram_enabled")
    public boolean socialDialogTelegramEnabled = true;

    @i71("social_dialog_whatsapp_enabled")
    public boolean socialDialogWhatsappEnabled = true;

    /**
     * Fields without initialisers, such as updateDialogEnabled, updateMinVersionCode and
     * updateForce, are false or 0 when not set.
     */
    @i71("update_dialog_enabled")
    public boolean updateDialogEnabled;

    @i71("update_min_version_code")
    public int updateMinVersionCode;

    @i71("update_latest_version_name")
    public String updateLatestVersionName;

    @i71("update_title")
    public String updateTitle;

    @i71("update_message")
    public String updateMessage;

    @i71("update_button_text")
    public String updateButtonText;

    @i71("update_download_url")
    public String updateDownloadUrl;

    @i71("update_image_url")
    public String updateImageUrl;

    @i71("update_force")
    public boolean updateForce;

    @i71("subscription_enabled")
    public boolean subscriptionEnabled = false;

    @i71("updated_at")
    public String updatedAt;

    public AppSettings() {
    }
}
