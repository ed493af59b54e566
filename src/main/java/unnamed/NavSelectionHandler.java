package unnamed;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;
import com.studio.wahgames.MainActivity;

/**
 * The main screen's selection listener: it is set on the bottom navigation, and the emulator row
 * and the game list reach the screen through it.
 */
public final class NavSelectionHandler implements NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;

    public NavSelectionHandler(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * ServiceWrapper's navigation role answers as the bar's menu callback does (true: consumed, the
     * item is not shown selected), so its answer is negated: Home, Search and Favorites become the
     * selected item; Downloads and Subscription only open their screens.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return !new ServiceWrapper(7, this).onItemSelected(null, item);
    }
}
