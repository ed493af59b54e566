package unnamed;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.studio.wahgames.WahGamesApp;
import com.studio.wahgames.api.ApiClient;

/** Queued by DispatchRunnable 0: once the ads SDK is set up, fetches the ad config from ads/config/. */
public final class InitTask implements OnInitializationCompleteListener {
    public final AdManager adManager;
    public final WahGamesApp app;

    public InitTask(AdManager adManager, WahGamesApp app) {
        this.adManager = adManager;
        this.app = app;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        ApiClient.get().getAdConfig().enqueue(new AdConfigCallback(adManager, app, null, 2));
    }
}
