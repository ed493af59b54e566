// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper use.
package unnamed;

import android.view.MenuItem;

public interface MenuSelectionCallback {
    boolean onItemSelected(ActionMenu menu, MenuItem item);

    void onModeChange(ActionMenu menu);
}
