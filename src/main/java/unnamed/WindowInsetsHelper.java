package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Hands a view's window insets to an InsetsListener.
 */
public final class WindowInsetsHelper {
    private WindowInsetsHelper() {
    }

    /** The listener is kept in ViewCompatTags.viewMap for as long as the view lives. */
    public static void setInsetsListener(View view, InsetsListener listener) {
        ViewCompatTags.viewMap.put(view, listener);
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
        ViewCompat.requestApplyInsets(view);
    }
}
