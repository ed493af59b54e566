package com.studio.wahgames.models;

import unnamed.i71;

/**
 * Ad settings from the server. The field initialisers apply to instances created with new, and
 * defaults() overrides several of them.
 */
public class AdConfig {
    @i71("success")
    public boolean success;

    @i71("ads_enabled")
    public boolean adsEnabled = false;

    @i71("test_mode")
    public boolean testMode = false;

    @i71("primary_network")
    public String primaryNetwork = "admob";

    @i71("backup_network")
    public String backupNetwork = "applovin";

    @i71("banner_enabled")
    public boolean bannerEnabled = false;

    @i71("app_open_enabled")
    public boolean appOpenEnabled = false;

    @i71("interstitial_enabled")
    public boolean interstitialEnabled = false;

    @i71("native_enabled")
    public boolean nativeEnabled = false;

    @i71("rewarded_enabled")
    public boolean rewardedEnabled = false;

    @i71("rewarded_download_dialog_enabled")
    public boolean rewardedDownloadDialogEnabled;

    @i71("rewarded_download_click_count")
    public int rewardedDownloadClickCount = 3;

    @i71("native_after_count")
    public int nativeAfterCount = 6;

    @i71("admob_app_id")
    public String admobAppId;

    @i71("interstitial_click_count")
    public int interstitialClickCount = 4;

    @i71("app_open_cooldown_minutes")
    public int appOpenCooldownMinutes = 15;

    @i71("banner_ad_unit")
    public String bannerAdUnit;

    @i71("banner_backup_ad_unit")
    public String bannerBackupAdUnit;

    @i71("app_open_ad_unit")
    public String appOpenAdUnit;

    @i71("app_open_backup_ad_unit")
    public String appOpenBackupAdUnit;

    @i71("interstitial_ad_unit")
    public String interstitialAdUnit;

    @i71("interstitial_backup_ad_unit")
    public String interstitialBackupAdUnit;

    @i71("native_ad_unit")
    public String nativeAdUnit;

    @i71("native_backup_ad_unit")
    public String nativeBackupAdUnit;

    @i71("rewarded_ad_unit")
    public String rewardedAdUnit;

    @i71("rewarded_backup_ad_unit")
    public String rewardedBackupAdUnit;

    @i71("banner_admob_ad_unit")
    public String bannerAdmobAdUnit;

    @i71("banner_facebook_ad_unit")
    public String bannerFacebookAdUnit;

    @i71("banner_applovin_ad_unit")
    public String bannerApplovinAdUnit;

    @i71("app_open_admob_ad_unit")
    public String appOpenAdmobAdUnit;

    @i71("app_open_facebook_ad_unit")
    public String appOpenFacebookAdUnit;

    @i71("app_open_applovin_ad_unit")
    public String appOpenApplovinAdUnit;

    @i71("interstitial_admob_ad_unit")
    public String interstitialAdmobAdUnit;

    @i71("interstitial_facebook_ad_unit")
    public String interstitialFacebookAdUnit;

    @i71("interstitial_applovin_ad_unit")
    public String interstitialApplovinAdUnit;

    @i71("native_admob_ad_unit")
    public String nativeAdmobAdUnit;

    @i71("native_facebook_ad_unit")
    public String nativeFacebookAdUnit;

    @i71("native_applovin_ad_unit")
    public String nativeApplovinAdUnit;

    @i71("rewarded_admob_ad_unit")
    public String rewardedAdmobAdUnit;

    @i71("rewarded_facebook_ad_unit")
    public String rewardedFacebookAdUnit;

    @i71("rewarded_applovin_ad_unit")
    public String rewardedApplovinAdUnit;

    /**
     * Null becomes "", so callers can use equals and isEmpty without null checks.
     */
    private String clean(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * The argument must be non-null, which is why it is only called on a value already passed
     * through clean().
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
        // Outside test mode, a listed ID becomes "". primaryUnit and backupUnit then fall back to
        // the legacy field, which is filtered the same way.
        if (!testMode && isGoogleSampleAdUnit(cleaned)) return "";
        return cleaned;
    }

    /**
     * Everything is off and every unit is "", while success is true. backupNetwork is "" here
     * rather than the field's "applovin", so backupUnit goes straight to the legacy fields.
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
     * An empty or "none" network yields "". Network names are matched exactly after trimming, and
     * any other value, such as "Facebook" or "unity", selects the admob field. An unknown type
     * yields "".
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
     * Per-type fields that do not depend on the network. backup selects the *_backup_ad_unit
     * variant.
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
     * Example: with primaryNetwork "applovin" and a blank bannerApplovinAdUnit,
     * primaryUnit("banner") returns bannerAdUnit. The result is "" when both are empty.
     */
    public String primaryUnit(String type) {
        String unit = unitFor(type, primaryNetwork);
        return unit.isEmpty() ? legacyUnit(type, false) : unit;
    }

    public String backupUnit(String type) {
        String unit = unitFor(type, backupNetwork);
        return unit.isEmpty() ? legacyUnit(type, true) : unit;
    }

    /**
     * Zero or negative values are replaced by 4, and positive values pass through unchanged. The
     * two methods below follow the same rule with 6 and 3.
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
