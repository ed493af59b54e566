package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** A loaded interstitial that AdManager holds until a game click shows it (ClickActionListener 2). */
public final class LoadedInterstitialAd {
    public final InterstitialAd ad;
    /** Where the callback of the ad's closing is set before it is shown. */
    public final InterstitialDelegate delegate;

    public LoadedInterstitialAd(InterstitialAd ad) {
        this.ad = ad;
        this.delegate = new InterstitialDelegate(ad);
    }

    public void show(Activity activity) {
        ad.show(activity);
    }
}
