/*
 * Holds the ad settings read from JSON by Gson and resolves the ad unit id to use for each ad
 * format. primaryUnit and backupUnit first look up the network-specific field for the configured
 * network. If that is empty, they fall back to the generic primary or backup field for the format.
 * Every id is trimmed, and outside test mode any of nine fixed ids is blanked. The safe getters
 * replace counts of zero or less with built-in defaults, and defaults() builds a config with every
 * ad switched off.
 */
package com.studio.wahgames.models;

import com.google.gson.annotations.SerializedName;

public class AdConfig {
    @SerializedName("success")
    public boolean success;

    @SerializedName("ads_enabled")
    public boolean adsEnabled = false;

    @SerializedName("test_mode")
    public boolean testMode = false;

    @SerializedName("primary_network")
    public String primaryNetwork = "admob";

    /**
     * A parsed config without this key falls back to applovin, whereas defaults() sets the backup
     * network to empty.
     */
    @SerializedName("backup_network")
    public String backupNetwork = "applovin";

    @SerializedName("banner_enabled")
    public boolean bannerEnabled = false;

    @SerializedName("app_open_enabled")
    public boolean appOpenEnabled = false;

    @SerializedName("interstitial_enabled")
    public boolean interstitialEnabled = false;

    @SerializedName("native_enabled")
    public boolean nativeEnabled = false;

    @SerializedName("rewarded_enabled")
    public boolean rewardedEnabled = false;

    /**
     * This flag has no initializer, so a missing key leaves it false.
     */
    @SerializedName("rewarded_download_dialog_enabled")
    public boolean rewardedDownloadDialogEnabled;

    /**
     * Read through safeRewardedDownloadClickCount, which turns zero or negative values back into
     * 3.
     */
    @SerializedName("rewarded_download_click_count")
    public int rewardedDownloadClickCount = 3;

    @SerializedName("native_after_count")
    public int nativeAfterCount = 6;

    @SerializedName("admob_app_id")
    public String admobAppId;

    @SerializedName("interstitial_click_count")
    public int interstitialClickCount = 4;

    @SerializedName("app_open_cooldown_minutes")
    public int appOpenCooldownMinutes = 15;

    /**
     * These generic per-format fields are only consulted by legacyUnit, which is used when the
     * network-specific lookup comes back empty.
     */
    @SerializedName("banner_ad_unit")
    public String bannerAdUnit;

    @SerializedName("banner_backup_ad_unit")
    public String bannerBackupAdUnit;

    @SerializedName("app_open_ad_unit")
    public String appOpenAdUnit;

    @SerializedName("app_open_backup_ad_unit")
    public String appOpenBackupAdUnit;

    @SerializedName("interstitial_ad_unit")
    public String interstitialAdUnit;

    @SerializedName("interstitial_backup_ad_unit")
    public String interstitialBackupAdUnit;

    @SerializedName("native_ad_unit")
    public String nativeAdUnit;

    @SerializedName("native_backup_ad_unit")
    public String nativeBackupAdUnit;

    @SerializedName("rewarded_ad_unit")
    public String rewardedAdUnit;

    @SerializedName("rewarded_backup_ad_unit")
    public String rewardedBackupAdUnit;

    /**
     * These network-specific fields are chosen by unitFor according to the primary or backup
     * network name.
     */
    @SerializedName("banner_admob_ad_unit")
    public String bannerAdmobAdUnit;

    @SerializedName("banner_facebook_ad_unit")
    public String bannerFacebookAdUnit;

    @SerializedName("banner_applovin_ad_unit")
    public String bannerApplovinAdUnit;

    @SerializedName("app_open_admob_ad_unit")
    public String appOpenAdmobAdUnit;

    @SerializedName("app_open_facebook_ad_unit")
    public String appOpenFacebookAdUnit;

    @SerializedName("app_open_applovin_ad_unit")
    public String appOpenApplovinAdUnit;

    @SerializedName("interstitial_admob_ad_unit")
    public String interstitialAdmobAdUnit;

    @SerializedName("interstitial_facebook_ad_unit")
    public String interstitialFacebookAdUnit;

    @SerializedName("interstitial_applovin_ad_unit")
    public String interstitialApplovinAdUnit;

    @SerializedName("native_admob_ad_unit")
    public String nativeAdmobAdUnit;

    @SerializedName("native_facebook_ad_unit")
    public String nativeFacebookAdUnit;

    @SerializedName("native_applovin_ad_unit")
    public String nativeApplovinAdUnit;

    @SerializedName("rewarded_admob_ad_unit")
    public String rewardedAdmobAdUnit;

    @SerializedName("rewarded_facebook_ad_unit")
    public String rewardedFacebookAdUnit;

    @SerializedName("rewarded_applovin_ad_unit")
    public String rewardedApplovinAdUnit;

    /**
     * Maps null to an empty string, so the lookups below never return null.
     */
    private String clean(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * Matches exact strings only, so the value must already be non-null and trimmed, which is why
     * it is only called with the output of clean.
     */
    private boolean isGoogleSampleAdUnit(String value) {
        return value.equals("ca-app-pub-3940256099942544/6300978111") ||
                value.equals("ca-app-pub-3940256099942544/9214589741") ||
                value.equals("ca-app-pub-3940256099942544/9257395921") ||
                value.equals("ca-app-pub-3940256099942544/1033173712") ||
                value.equals("ca-app-pub-3940256099942544/8691691433") ||
                value.equals("ca-app-pub-3940256099942544/2247696110") ||
                value.equals("ca-app-pub-3940256099942544/1044960115") ||
                value.equals("ca-app-pub-3940256099942544/5224354917") ||
                value.equals("ca-app-pub-3940256099942544/5354046379");
    }

    private String cleanAdUnit(String value) {
        String cleaned = clean(value);
        // testMode is read at call time rather than during parsing. For example, with testMode
        // false, "  X  " where X is one of the listed ids yields "", while with testMode true it
        // yields "X".
        if (!testMode && isGoogleSampleAdUnit(cleaned)) return "";
        return cleaned;
    }

    /**
     * success is set to true even though every ad type is off and every unit id is empty.
     */
    public static AdConfig defaults() {
        AdConfig config = new AdConfig();
        config.success = true;
        config.adsEnabled = false;
        config.bannerEnabled = false;
        config.appOpenEnabled = false;
        config.interstitialEnabled = false;
        config.nativeEnabled = false;
        config.rewardedEnabled = false;
        config.admobAppId = "";
        config.primaryNetwork = "admob";
        config.backupNetwork = "";
        config.bannerAdUnit = "";
        config.bannerBackupAdUnit = "";
        config.appOpenAdUnit = "";
        config.appOpenBackupAdUnit = "";
        config.interstitialAdUnit = "";
        config.interstitialBackupAdUnit = "";
        config.nativeAdUnit = "";
        config.nativeBackupAdUnit = "";
        config.rewardedAdUnit = "";
        config.rewardedBackupAdUnit = "";
        config.bannerAdmobAdUnit = "";
        config.bannerFacebookAdUnit = "";
        config.bannerApplovinAdUnit = "";
        config.appOpenAdmobAdUnit = "";
        config.appOpenFacebookAdUnit = "";
        config.appOpenApplovinAdUnit = "";
        config.interstitialAdmobAdUnit = "";
        config.interstitialFacebookAdUnit = "";
        config.interstitialApplovinAdUnit = "";
        config.nativeAdmobAdUnit = "";
        config.nativeFacebookAdUnit = "";
        config.nativeApplovinAdUnit = "";
        config.rewardedAdmobAdUnit = "";
        config.rewardedFacebookAdUnit = "";
        config.rewardedApplovinAdUnit = "";
        return config;
    }

    /**
     * An empty or "none" network returns "", which makes the callers fall back to the generic
     * fields. Network names are matched case-sensitively, so any value other than facebook or
     * applovin, including "Facebook", reads the admob field. An unknown type returns "".
     */
    private String unitFor(String type, String network) {
        String safeNetwork = clean(network);
        if (safeNetwork.isEmpty() || safeNetwork.equals("none")) {
            return "";
        }
        switch (type) {
            case "banner":
                if (safeNetwork.equals("facebook")) return cleanAdUnit(bannerFacebookAdUnit);
                if (safeNetwork.equals("applovin")) return cleanAdUnit(bannerApplovinAdUnit);
                return cleanAdUnit(bannerAdmobAdUnit);
            case "app_open":
                if (safeNetwork.equals("facebook")) return cleanAdUnit(appOpenFacebookAdUnit);
                if (safeNetwork.equals("applovin")) return cleanAdUnit(appOpenApplovinAdUnit);
                return cleanAdUnit(appOpenAdmobAdUnit);
            case "interstitial":
                if (safeNetwork.equals("facebook")) return cleanAdUnit(interstitialFacebookAdUnit);
                if (safeNetwork.equals("applovin")) return cleanAdUnit(interstitialApplovinAdUnit);
                return cleanAdUnit(interstitialAdmobAdUnit);
            case "native":
                if (safeNetwork.equals("facebook")) return cleanAdUnit(nativeFacebookAdUnit);
                if (safeNetwork.equals("applovin")) return cleanAdUnit(nativeApplovinAdUnit);
                return cleanAdUnit(nativeAdmobAdUnit);
            case "rewarded":
                if (safeNetwork.equals("facebook")) return cleanAdUnit(rewardedFacebookAdUnit);
                if (safeNetwork.equals("applovin")) return cleanAdUnit(rewardedApplovinAdUnit);
                return cleanAdUnit(rewardedAdmobAdUnit);
            default:
                return "";
        }
    }

    /**
     * backup chooses between the backup and primary generic field for the format. An unknown type
     * returns "".
     */
    private String legacyUnit(String type, boolean backup) {
        switch (type) {
            case "banner":
                return cleanAdUnit(backup ? bannerBackupAdUnit : bannerAdUnit);
            case "app_open":
                return cleanAdUnit(backup ? appOpenBackupAdUnit : appOpenAdUnit);
            case "interstitial":
                return cleanAdUnit(backup ? interstitialBackupAdUnit : interstitialAdUnit);
            case "native":
                return cleanAdUnit(backup ? nativeBackupAdUnit : nativeAdUnit);
            case "rewarded":
                return cleanAdUnit(backup ? rewardedBackupAdUnit : rewardedAdUnit);
            default:
                return "";
        }
    }

    /**
     * For example, with primaryNetwork "applovin" and interstitial_applovin_ad_unit missing,
     * unitFor returns "", and primaryUnit("interstitial") falls back to the cleaned
     * interstitial_ad_unit value.
     */
    public String primaryUnit(String type) {
        String unit = unitFor(type, primaryNetwork);
        return unit.isEmpty() ? legacyUnit(type, false) : unit;
    }

    /**
     * When backupNetwork is "none" or empty, this goes straight to the generic backup field for
     * the format.
     */
    public String backupUnit(String type) {
        String unit = unitFor(type, backupNetwork);
        return unit.isEmpty() ? legacyUnit(type, true) : unit;
    }

    /**
     * A value of zero or less from the server, which could make every click qualify or never
     * count, is replaced by 4.
     */
    public int safeInterstitialClickCount() {
        return interstitialClickCount <= 0 ? 4 : interstitialClickCount;
    }

    public int safeNativeInterval() {
        return nativeAfterCount <= 0 ? 6 : nativeAfterCount;
    }

    public int safeRewardedDownloadClickCount() {
        return rewardedDownloadClickCount <= 0 ? 3 : rewardedDownloadClickCount;
    }
}
