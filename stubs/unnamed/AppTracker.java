// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use.
package unnamed;

import android.app.Application;

public final class AppTracker {
    public final Application application;

    public AppTracker(Application application) {
        this.application = application;
    }
}
