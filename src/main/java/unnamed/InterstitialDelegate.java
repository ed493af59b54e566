package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Hands the app's full-screen content callback to the interstitial it was made for. */
public final class InterstitialDelegate {
    public final InterstitialAd ad;

    public InterstitialDelegate(InterstitialAd ad) {
        this.ad = ad;
    }

    /** Declared as the ads SDK declares it: passing the callback on may fail remotely. */
    public void setCallback(CallbackWrapper wrapper) throws RemoteException {
        ad.setFullScreenContentCallback(wrapper.callback);
    }
}
