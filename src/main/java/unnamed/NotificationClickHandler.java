/*
 * Handles taps on the notifications screen's buttons, choosing the action by the kind fixed when
 * the listener is made.
 */
package unnamed;

import android.view.View;

import com.studio.wahgames.NotificationsActivity;

/**
 * The notifications screen's buttons: 0 back, 1 delete the selected rows.
 */
public final class NotificationClickHandler implements View.OnClickListener {
    public final NotificationsActivity activity;
    public final int kind;

    public NotificationClickHandler(NotificationsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.finish();
        } else {
            activity.adapter.deleteSelected();
        }
    }
}
