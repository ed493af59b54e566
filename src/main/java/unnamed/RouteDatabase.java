package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * By kind. Kind 13: the notifications screen behind its adapter, told how many rows are
 * selected. Kind 17: the HTTP connection pool's set of routes that failed.
 */
public final class RouteDatabase {
    public final int kind;
    public final Object host;
    public final Set failedRoutes = new LinkedHashSet();

    public RouteDatabase(int kind) {
        this(kind, null);
    }

    public RouteDatabase(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * The delete button shows only while rows are selected.
     */
    public void onSelectionChanged(int count) {
        if (kind == 13) {
            com.studio.wahgames.NotificationsActivity activity = (com.studio.wahgames.NotificationsActivity) host;
            activity.deleteSelectedButton.setVisibility(count > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
