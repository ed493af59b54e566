// Compile-time stand-in for a library type that the leftover roles of DispatchRunnable use: handles an intent.
package unnamed;

import android.content.Intent;

public interface IntentHandler {
    void handleIntent(Intent intent);
}
