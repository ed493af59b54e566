/*
 * Long-click listener that forwards one notification to its adapter's long-click handler.
 */
package unnamed;

import android.view.View;

import com.studio.wahgames.models.AppNotification;

public final class NotificationLongClickListener implements View.OnLongClickListener {
    public final NotificationAdapter adapter;
    public final AppNotification notification;

    public NotificationLongClickListener(NotificationAdapter adapter, AppNotification notification) {
        this.adapter = adapter;
        this.notification = notification;
    }

    @Override
    public final boolean onLongClick(View view) {
        adapter.handleLongClick(notification);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
