package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.studio.wahgames.DetailsActivity;
import com.studio.wahgames.models.AdConfig;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * The app's ads, one per process. The config comes from the backend's ads/config/ once the ads
 * SDK is set up (DispatchRunnable 0, InitTask); until then every ad is off. It keeps the app-open
 * ad (shown on the splash and when the app comes back to the foreground), the interstitial shown
 * before a game opens, and loads the details screen's native ad and the rewarded ad that unlocks
 * a download. Each ad tries the config's primary unit, then its backup unit. Premium users see no
 * ads.
 */
public final class AdManager implements Application.ActivityLifecycleCallbacks {
    public static final AdManager instance = new AdManager();

    /** A loaded app-open ad older than this is dropped and loaded again. */
    private static final long AD_MAX_AGE_MS = 4 * 60 * 60 * 1000L;
    /** How long an attached activity waits for its app-open ad to load. */
    private static final long SHOW_WAIT_MS = 5000L;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean initialized;
    /** The fetched config, null until ads/config/ has answered. */
    public AdConfig config;
    public int clickCount;
    public LoadedInterstitialAd interstitialAd;
    private boolean interstitialLoading;

    // The app-open ad.
    public AppOpenAd loadedAd;
    public long loadTime;
    public boolean isLoading;
    private boolean isShowing;
    private long lastShownTime;
    /** The activity waiting for the app-open ad, until showDeadline. */
    public Reference<Activity> activityRef;
    public long showDeadline;
    private int startedActivities;
    private boolean inBackground;

    public AdConfig getConfig() {
        AdConfig current = config;
        return current != null ? current : AdConfig.defaults();
    }

    private static boolean isPremium(Context context) {
        return AdErrors.premiumPrefs(context).getBoolean("is_premium", false);
    }

    /**
     * Offers the app-open ad on the activity: shown at once when one is loaded and fresh, the
     * cooldown since the last one has passed and the activity is still there; otherwise the
     * activity waits up to SHOW_WAIT_MS while an ad loads (AdLoadCallback brings it back here).
     * Before the config has arrived the activity only waits: the config's arrival starts the load.
     */
    public void attach(Activity activity) {
        if (isShowing || activity.isFinishing() || isPremium(activity)) {
            return;
        }
        AdConfig current = config;
        long now = System.currentTimeMillis();
        if (current != null) {
            if (!current.adsEnabled || !current.appOpenEnabled
                    || now - lastShownTime < current.appOpenCooldownMinutes * 60_000L) {
                return;
            }
            if (loadedAd != null && now - loadTime < AD_MAX_AGE_MS) {
                AppOpenAd ad = loadedAd;
                loadedAd = null;
                activityRef = null;
                isShowing = true;
                final Context appContext = activity.getApplicationContext();
                // Once closed, the cooldown starts and the next ad loads.
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        isShowing = false;
                        lastShownTime = System.currentTimeMillis();
                        loadAd(false, appContext);
                    }
                });
                ad.show(activity);
                return;
            }
        }
        activityRef = new WeakReference<>(activity);
        showDeadline = now + SHOW_WAIT_MS;
        if (current != null) {
            loadAd(false, activity.getApplicationContext());
        }
    }

    /**
     * Loads an app-open ad from the primary unit, or the backup unit after the primary failed,
     * unless ads are off, one is loading or a fresh one is already held.
     */
    public void loadAd(boolean backup, Context context) {
        AdConfig current = getConfig();
        if (isLoading || !current.adsEnabled || !current.appOpenEnabled || isPremium(context)
                || (loadedAd != null && System.currentTimeMillis() - loadTime < AD_MAX_AGE_MS)) {
            return;
        }
        isLoading = true;
        String unit = backup ? current.backupUnit("app_open") : current.primaryUnit("app_open");
        AppOpenAd.load(context, unit, new AdRequest.Builder().build(), new AdLoadCallback(this, backup, context));
    }

    /** Loads the interstitial shown before a game opens, falling back to the backup unit. */
    public void loadInterstitial(final boolean backup, final Activity activity) {
        AdConfig current = getConfig();
        if (interstitialLoading || !current.adsEnabled || !current.interstitialEnabled || isPremium(activity)) {
            return;
        }
        interstitialLoading = true;
        String unit = backup ? current.backupUnit("interstitial") : current.primaryUnit("interstitial");
        InterstitialAd.load(activity, unit, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialLoading = false;
                interstitialAd = new LoadedInterstitialAd(ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                interstitialLoading = false;
                if (!backup) {
                    loadInterstitial(true, activity);
                }
            }
        });
    }

    /**
     * Loads a native ad for the listener, falling back to the backup unit; when both fail the
     * listener hears nothing and its slot stays hidden.
     */
    public void loadNativeAd(final Context context, final boolean backup, final NativeAd.OnNativeAdLoadedListener listener) {
        AdConfig current = getConfig();
        String unit = backup ? current.backupUnit("native") : current.primaryUnit("native");
        new AdLoader.Builder(context, unit)
                .forNativeAd(listener)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        if (!backup) {
                            loadNativeAd(context, true, listener);
                        }
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * The download unlock (CleanupRunnable 5): loads the rewarded ad (the backup unit when the
     * primary fails) and shows it; once it is closed, DispatchRunnable 13 starts the download if
     * the reward was earned, or says it was not. A premium user, or no ad to be had at all, starts
     * the download at once, as the user did agree to watch.
     */
    public void showRewardedAd(final DetailsActivity activity, final boolean backup) {
        if (isPremium(activity)) {
            new DispatchRunnable(activity, 13, new boolean[]{true}).run();
            return;
        }
        AdConfig current = getConfig();
        String unit = backup ? current.backupUnit("rewarded") : current.primaryUnit("rewarded");
        RewardedAd.load(activity, unit, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                final boolean[] earned = {false};
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        new DispatchRunnable(activity, 13, earned).run();
                    }
                });
                ad.show(activity, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem reward) {
                        earned[0] = true;
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                if (!backup) {
                    showRewardedAd(activity, true);
                } else if (!activity.isFinishing()) {
                    new DispatchRunnable(activity, 13, new boolean[]{true}).run();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    /** Coming back to the foreground offers the app-open ad (DispatchRunnable 2). */
    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0 && inBackground) {
            inBackground = false;
            handler.post(new DispatchRunnable(this, 2, activity));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0 && --startedActivities == 0) {
            inBackground = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /** A destroyed activity no longer waits for the app-open ad. */
    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activityRef != null && activityRef.get() == activity) {
            activityRef = null;
        }
    }
}
