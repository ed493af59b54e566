/*
 * Receives the result of one app-open ad request for an AdManager. Both outcomes clear its loading
 * flag, and a failed first attempt starts one backup request. A loaded ad is stored with its load
 * time and handed to the waiting activity if that activity is still alive and in time.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.lang.ref.Reference;

public final class AdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final Context context;
    public final boolean backup;
    public final AdManager owner;

    public AdLoadCallback(AdManager adManager, boolean backup, Context context) {
        this.owner = adManager;
        this.backup = backup;
        this.context = context;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        this.owner.isLoading = false;
        // Only a non-backup callback retries, so a failed backup request ends the chain.
        if (!this.backup) {
            this.owner.loadAd(true, this.context);
        }
    }

    @Override
    public final void onAdLoaded(AppOpenAd loadedAd) {
        this.owner.isLoading = false;
        this.owner.loadedAd = loadedAd;
        this.owner.loadTime = System.currentTimeMillis();
        Reference reference = this.owner.activityRef;
        Activity activity = null;
        if (reference != null) {
            activity = (Activity) reference.get();
        }
        if (activity != null && System.currentTimeMillis() <= this.owner.showDeadline) {
            this.owner.handler.post(new DispatchRunnable(this, 3, activity));
        }
    }
}
