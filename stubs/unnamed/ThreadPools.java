// Compile-time stand-in for a library type that the leftover roles of DispatchRunnable use: applies a retrieved typeface.
package unnamed;

import android.graphics.Typeface;

public interface ThreadPools {
    void applyTypeface(Typeface typeface);
}
