package unnamed;

import com.studio.wahgames.models.AdConfig;

public interface AdConfigCallback {
    void onAdConfig(AdConfig config);
}
