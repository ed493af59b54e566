// Compile-time stand-in for a library type that the leftover roles of DispatchRunnable use: handles an activity.
package unnamed;

import android.app.Activity;

public interface ActivityHandler {
    void handle(Activity activity);
}
