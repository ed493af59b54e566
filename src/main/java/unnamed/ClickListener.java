package unnamed;

import android.view.View;

import com.studio.wahgames.StorageActivity;

/**
 * StorageActivity's buttons by action: 0 back closes the screen, 1 select folder and 2 change
 * folder open the folder picker.
 */
public final class ClickListener implements View.OnClickListener {
    public final StorageActivity activity;
    public final int action;

    public ClickListener(StorageActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                return;
            default:
                activity.openFolderPicker();
                return;
        }
    }
}
