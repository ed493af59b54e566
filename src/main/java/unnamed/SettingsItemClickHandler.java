package unnamed;

import android.view.View;

import com.studio.wahgames.SettingsActivity;
import com.studio.wahgames.api.ApiClient;

/**
 * Kind 0: a social icon opens its network's link once the settings hold one. Kind 1: a legal row
 * fetches its page by slug and shows it.
 */
public final class SettingsItemClickHandler implements View.OnClickListener {
    public final SettingsActivity activity;
    public final String name;
    public final int kind;

    public SettingsItemClickHandler(SettingsActivity activity, String name, int kind) {
        this.activity = activity;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            Config.openUrl(activity, activity.getSocialUrl(name));
        } else {
            ApiClient.get().getLegalPage(name).enqueue(new DispatchHolder(0, activity));
        }
    }
}
