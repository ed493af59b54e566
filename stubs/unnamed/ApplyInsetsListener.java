// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper use.
package unnamed;

import android.view.View;

public interface ApplyInsetsListener {
    WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData insets);
}
