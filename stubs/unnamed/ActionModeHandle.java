// Compile-time stand-in for a library type that the leftover SwitchingClickListener uses: an action mode.
package unnamed;

import androidx.appcompat.view.ActionMode;

public abstract class ActionModeHandle extends ActionMode {
}
