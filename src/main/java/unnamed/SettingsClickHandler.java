/*
 * Routes a click on a settings-screen row by the kind fixed at construction: kind 0 closes the
 * screen, and every other kind opens another screen over it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.studio.wahgames.AboutActivity;
import com.studio.wahgames.DownloadsActivity;
import com.studio.wahgames.FavoritesActivity;
import com.studio.wahgames.SettingsActivity;
import com.studio.wahgames.StorageActivity;

/**
 * The settings screen's rows: 0 back, 1 Favorites, 2 Storage, 3 Downloads, 4 About.
 */
public final class SettingsClickHandler implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int kind;

    /**
     * One handler is built per row, and both fields are final, so a row's action cannot change
     * after the handler is built.
     */
    public SettingsClickHandler(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind outside 0 to 3, negative ones included, reaches the default and opens About, so
        // a new row needs its own case.
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.startActivity(new Intent(activity, FavoritesActivity.class));
                return;
            case 2:
                activity.startActivity(new Intent(activity, StorageActivity.class));
                return;
            case 3:
                activity.startActivity(new Intent(activity, DownloadsActivity.class));
                return;
            default:
                activity.startActivity(new Intent(activity, AboutActivity.class));
                return;
        }
    }
}
