package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.lang.ref.Reference;

public final class AdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final Context context;
    public final boolean immediate;
    public final AdManager owner;

    public AdLoadCallback(AdManager adManager, boolean z, Context context) {
        this.owner = adManager;
        this.immediate = z;
        this.context = context;
    }

    @Override // unnamed.AdLoadListener
    public final void onAdFailedToLoad(LoadAdError loadError) {
        this.owner.isLoading = false;
        if (!this.immediate) {
            this.owner.loadAd(true, this.context);
        }
    }

    @Override // unnamed.AdLoadListener
    public final void onAdLoaded(AppOpenAd obj) {
        AppOpenAd loadedAd = obj;
        AdManager adManager = this.owner;
        adManager.isLoading = false;
        adManager.loadedAd = loadedAd;
        adManager.loadTime = System.currentTimeMillis();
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
