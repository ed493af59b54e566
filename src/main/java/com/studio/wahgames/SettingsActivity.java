/*
 * Shows the settings screen: app version, list items for favorites, storage, downloads, about and
 * three policy pages, and a row of five social icons. Each social icon gets a click handler
 * carrying its network key, and getAppSettings is requested at startup with the result going to a
 * TypedCallbackHolder holding this activity. Social URLs come from the settings field through
 * getSocialUrl, and updateSocialLinks dims each icon whose URL is missing.
 */
package com.studio.wahgames;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.studio.wahgames.api.ApiClient;
import com.studio.wahgames.models.AppSettings;

import unnamed.BaseActivity;
import unnamed.SettingsClickHandler;
import unnamed.SettingsItemClickHandler;
import unnamed.TypedCallbackHolder;
import unnamed.ViewUtils;

public class SettingsActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    /**
     * While null, every social URL reads as empty, so updateSocialLinks dims all five icons.
     */
    public AppSettings settings;

    /**
     * Pairs the same five view ids and network keys as onCreate, so each icon's alpha follows its
     * own URL; call it after settings changes for the icons to reflect the new links.
     */
    public static void updateSocialLinks(SettingsActivity activity) {
        activity.setSocialLinkAlpha(R.id.social_youtube, activity.getSocialUrl("youtube"));
        activity.setSocialLinkAlpha(R.id.social_instagram, activity.getSocialUrl("instagram"));
        activity.setSocialLinkAlpha(R.id.social_facebook, activity.getSocialUrl("facebook"));
        activity.setSocialLinkAlpha(R.id.social_telegram, activity.getSocialUrl("telegram"));
        activity.setSocialLinkAlpha(R.id.social_whatsapp, activity.getSocialUrl("whatsapp"));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_clone);
        findViewById(R.id.button_back).setOnClickListener(new SettingsClickHandler(this, 0));
        ((TextView) findViewById(R.id.text_app_version)).setText(getString(R.string.app_name) + " v2.0");
        ViewUtils.makeAccessible(findViewById(R.id.button_back));
        ViewUtils.makeAccessibleGroup(findViewById(R.id.social_links_row));
        // Each icon gets a SettingsItemClickHandler with its network key and mode 0.
        setupSocialLink(R.id.social_youtube, "youtube");
        setupSocialLink(R.id.social_instagram, "instagram");
        setupSocialLink(R.id.social_facebook, "facebook");
        setupSocialLink(R.id.social_telegram, "telegram");
        setupSocialLink(R.id.social_whatsapp, "whatsapp");
        ApiClient.get().getAppSettings()
                .enqueue(new TypedCallbackHolder(20, this));
        findViewById(R.id.item_favorites).setOnClickListener(new SettingsClickHandler(this, 1));
        findViewById(R.id.item_storage).setOnClickListener(new SettingsClickHandler(this, 2));
        findViewById(R.id.item_downloads).setOnClickListener(new SettingsClickHandler(this, 3));
        findViewById(R.id.item_about).setOnClickListener(new SettingsClickHandler(this, 4));
        // The three policy items pass mode 1 with their page key, while social icons pass mode 0.
        findViewById(R.id.item_privacy_policy).setOnClickListener(new SettingsItemClickHandler(this, "privacy_policy", 1));
        findViewById(R.id.item_terms_conditions).setOnClickListener(new SettingsItemClickHandler(this, "terms_conditions", 1));
        findViewById(R.id.item_disclaimer).setOnClickListener(new SettingsItemClickHandler(this, "disclaimer", 1));
        ViewUtils.makeAccessible(findViewById(R.id.item_favorites));
        ViewUtils.makeAccessible(findViewById(R.id.item_storage));
        ViewUtils.makeAccessible(findViewById(R.id.item_downloads));
        ViewUtils.makeAccessible(findViewById(R.id.item_about));
        ViewUtils.makeAccessible(findViewById(R.id.item_privacy_policy));
        ViewUtils.makeAccessible(findViewById(R.id.item_terms_conditions));
        ViewUtils.makeAccessible(findViewById(R.id.item_disclaimer));
    }

    public final void setupSocialLink(int imageId, String networkName) {
        ImageView icon = (ImageView) findViewById(imageId);
        ViewUtils.makeAccessible(icon);
        icon.setOnClickListener(new SettingsItemClickHandler(this, networkName, 0));
    }

    /**
     * Missing settings and unknown keys both give an empty string; a known key returns its field
     * as is, which may be null, and setSocialLinkAlpha treats null like blank.
     */
    public final String getSocialUrl(String networkName) {
        if (settings == null) {
            return "";
        }
        switch (networkName) {
            case "telegram":
                return settings.telegramUrl;
            case "youtube":
                return settings.youtubeUrl;
            case "instagram":
                return settings.instagramUrl;
            case "facebook":
                return settings.facebookUrl;
            case "whatsapp":
                return settings.whatsappUrl;
            default:
                return "";
        }
    }

    public final void setSocialLinkAlpha(int viewId, String url) {
        View link = findViewById(viewId);
        // A URL that is null, empty or only whitespace dims the icon to 0.35; any other gives full
        // opacity.
        link.setAlpha(url != null && !url.trim().isEmpty() ? 1.0F : 0.35F);
    }

    /**
     * Rounds to the nearest pixel: 12dp at density 1.5 is 18.0 + 0.5, truncated to 18.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5F);
    }
}
