// Compile-time stand-in for a library type that the leftovers FlowLayout and DispatchHolder use.
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewDirection {
    public static int getLayoutDirection(View view) {
        return ViewCompat.getLayoutDirection(view);
    }
}
