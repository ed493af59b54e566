// Compile-time stand-in for a library type that the leftover ConfigLogTask uses.
package unnamed;

import android.content.Context;

public class AppServices {
    public Context context;
    public AppLogger logger;
    public PersistedConfig persistedConfig;
    public ProcessConfig processConfig;
    public Utilities utilities;

    public static void checkCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not initialized");
        }
    }
}
