package unnamed;

import android.content.Context;

import com.studio.wahgames.models.AdConfig;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The answer of ads/config/ (kind 2; from InitTask at start, and from the details screen with its
 * native-ad slot): the config is stored in AdManager, which then preloads its app-open ad, and
 * the details slot gets it. A failed fetch leaves the config already held, which the slot gets.
 */
public final class AdConfigCallback implements retrofit2.Callback<AdConfig> {
    public final AdManager adManager;
    public final Context context;
    public final DetailsAdCallback adCallback;
    public final int kind;

    public AdConfigCallback(AdManager adManager, Context context, DetailsAdCallback adCallback, int kind) {
        this.adManager = adManager;
        this.context = context;
        this.adCallback = adCallback;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<AdConfig> call, Response<AdConfig> response) {
        AdConfig config = response.body();
        if (response.isSuccessful() && config != null && config.success) {
            onAdConfig(config);
        } else if (adCallback != null) {
            adCallback.onAdConfig(adManager.getConfig());
        }
    }

    @Override
    public void onFailure(Call<AdConfig> call, Throwable error) {
        if (adCallback != null) {
            adCallback.onAdConfig(adManager.getConfig());
        }
    }

    public void onAdConfig(AdConfig config) {
        adManager.config = config;
        adManager.loadAd(false, context.getApplicationContext());
        if (adCallback != null) {
            adCallback.onAdConfig(config);
        }
    }
}
