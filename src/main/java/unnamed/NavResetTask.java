package unnamed;

import com.studio.wahgames.MainActivity;
import com.studio.wahgames.R;

/**
 * Posted after Downloads (kind 0) or Subscription (kind 1) opened its screen: the bottom
 * navigation shows the tab the main screen still lists as selected again, without running that
 * tab's selection.
 */
public final class NavResetTask implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public NavResetTask(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        int tab = activity.currentTab;
        int itemId = tab == 1 ? R.id.nav_search : tab == 2 ? R.id.nav_favorites : R.id.nav_home;
        activity.bottomNavigation.getMenu().findItem(itemId).setChecked(true);
    }
}
