package unnamed;

import android.view.View;

import com.studio.wahgames.models.AppNotification;

public final class NotificationLongClickListener implements View.OnLongClickListener {
    public final NotificationAdapter presenter;
    public final AppNotification notification;

    public NotificationLongClickListener(NotificationAdapter presenter, AppNotification notification) {
        this.presenter = presenter;
        this.notification = notification;
    }

    @Override
    public final boolean onLongClick(View view) {
        presenter.handleLongClick(notification);
        return true;
    }
}
