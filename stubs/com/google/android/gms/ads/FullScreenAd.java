// Stand-in base of the Google Mobile Ads full-screen ads: an ad loads at once and its show displays nothing real, then reports shown, the reward (rewarded ads) and dismissed.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class FullScreenAd {
    public final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** Runs the task on the main looper, where the SDK calls every listener. */
    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** A blank ad unit id fails the load, as an ad server would; any other loads at once. */
    static boolean isServable(String adUnitId) {
        return adUnitId != null && !adUnitId.trim().isEmpty();
    }

    static LoadAdError invalidRequest() {
        return new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid ad unit id", "com.google.android.gms.ads");
    }

    protected static <AdT extends FullScreenAd> void deliver(final AdT ad, final AdLoadCallback<AdT> callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (isServable(ad.adUnitId)) {
                    callback.onAdLoaded(ad);
                } else {
                    callback.onAdFailedToLoad(invalidRequest());
                }
            }
        });
    }

    /** Nothing is drawn over the activity: the ad reports it was shown, earned (if rewarded) and closed. */
    protected void present(Activity activity, final OnUserEarnedRewardListener rewardListener) {
        final FullScreenContentCallback callback = fullScreenContentCallback;
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                }
                if (rewardListener != null) {
                    rewardListener.onUserEarnedReward(new RewardItem());
                }
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            }
        });
    }
}
