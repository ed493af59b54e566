// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use.
package unnamed;

import android.view.View;

public interface ViewAction {
    boolean slideOutView(View view);
}
