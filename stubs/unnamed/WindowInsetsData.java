// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper use.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

/**
 * Window insets; the platform insets may be absent, and then every inset reads 0.
 */
public class WindowInsetsData {
    private final WindowInsets insets;

    public WindowInsetsData(WindowInsets insets) {
        this.insets = insets;
    }

    public static WindowInsetsData fromPlatform(WindowInsets insets, View view) {
        return new WindowInsetsData(Objects.requireNonNull(insets));
    }

    public int insetLeft() {
        return insets == null ? 0 : insets.getSystemWindowInsetLeft();
    }

    public int insetTop() {
        return insets == null ? 0 : insets.getSystemWindowInsetTop();
    }

    public int insetRight() {
        return insets == null ? 0 : insets.getSystemWindowInsetRight();
    }

    public int insetBottom() {
        return insets == null ? 0 : insets.getSystemWindowInsetBottom();
    }

    public WindowInsets toPlatform() {
        return insets;
    }
}
