// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: a window insets listener.
package unnamed;

import android.view.View;

public interface kj1 {
    lo1 i(View view, lo1 insets);
}
