// Compile-time stand-in for a library type that the leftover roles of DispatchRunnable use: the ads SDK's initialization state.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public final class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;

    public final Object lock = new Object();
    public final Object initMonitor = new Object();
    /** Listeners waiting for the initialization to finish. */
    public final ArrayList<OnInitializationCompleteListener> pendingCallbacks = new ArrayList<>();
    public boolean initializing;
    public boolean initialized;
    public Context context;
    /** The remote settings service; the stand-in has none, so it stays unset. */
    public AdService service;
    public AdHolder interstitialAd;
    public AdHolder rewardedAd;
    public AdHolder appOpenAd;

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    public void configure(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Marks the SDK initialized and tells the waiting listeners. */
    public void initializeSdk() {
        synchronized (lock) {
            initializing = false;
            initialized = true;
        }
        flushPending();
    }

    /** Each waiting listener hears, on the main looper, that the initialization finished. */
    public void flushPending() {
        final ArrayList<OnInitializationCompleteListener> listeners;
        synchronized (lock) {
            listeners = new ArrayList<>(pendingCallbacks);
            pendingCallbacks.clear();
        }
        Handler handler = new Handler(Looper.getMainLooper());
        for (final OnInitializationCompleteListener listener : listeners) {
            handler.post(() -> listener.onInitializationComplete(new InitializationStatus()));
        }
    }
}
