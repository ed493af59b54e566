// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper use.
package unnamed;

import android.view.View;

public final class SystemUiHelper {
    private SystemUiHelper() {
    }

    public static int systemUiVisibility(View view) {
        return view.getWindowSystemUiVisibility();
    }
}
