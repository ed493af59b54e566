package unnamed;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.studio.wahgames.DetailsActivity;
import com.studio.wahgames.models.AdConfig;

/**
 * The details screen's native-ad slot (TypedCallbackHolder 10), the screen's pending request
 * from the moment it is made: with the ad config (AdConfigCallback), it loads the native ad when
 * ads and native ads are on and the user is not premium, and shows the slot with it. Cancelling
 * (a newer request, or the screen going away) destroys the ad it holds and drops a late one.
 */
public final class DetailsAdCallback implements NativeAd.OnNativeAdLoadedListener, CancelableRequest {
    public final DetailsActivity detailsActivity;
    private boolean cancelled;
    private NativeAd nativeAd;

    public DetailsAdCallback(DetailsActivity detailsActivity) {
        this.detailsActivity = detailsActivity;
        detailsActivity.pendingRequest = this;
    }

    public void onAdConfig(AdConfig config) {
        if (cancelled || detailsActivity.isFinishing() || !config.adsEnabled || !config.nativeEnabled
                || AdErrors.premiumPrefs(detailsActivity).getBoolean("is_premium", false)) {
            return;
        }
        AdManager.instance.loadNativeAd(detailsActivity, false, this);
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        if (cancelled || detailsActivity.isDestroyed()) {
            ad.destroy();
            return;
        }
        nativeAd = ad;
        detailsActivity.nativeAdView.setNativeAd(ad);
        detailsActivity.nativeAdView.setVisibility(View.VISIBLE);
    }

    @Override
    public void cancel() {
        cancelled = true;
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }
}
