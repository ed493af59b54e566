// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: the ads SDK's reporter of caught errors.
package unnamed;

import android.util.Log;

public class DebugLogger {
    public void report(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
