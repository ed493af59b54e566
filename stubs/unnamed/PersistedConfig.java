// Compile-time stand-in for a library type that the leftover ConfigLogTask uses.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PersistedConfig {
    public final AppServices services;
    public boolean initialized;
    public TimingState sampledError;
    private SharedPreferences preferences;

    public PersistedConfig(AppServices services) {
        this.services = services;
    }

    public synchronized void ensureLoaded() {
        if (preferences == null) {
            preferences = services.context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        }
    }

    public SharedPreferences getPreferences() {
        ensureLoaded();
        return preferences;
    }
}
