// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use.
package unnamed;

import android.content.SharedPreferences;

public class TimingState {
    public long a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;

    // A sampled value kept in preferences: its value, sample count and sampling start, under these keys.
    public Object store;
    public Object valueKey;
    public Object countKey;
    public Object startKey;

    /** Starts a new sampling period now, with no value and no count. */
    public void resetStart() {
        PersistedConfig config = (PersistedConfig) store;
        config.ensureLoaded();
        SharedPreferences.Editor editor = config.getPreferences().edit();
        editor.remove((String) valueKey);
        editor.remove((String) countKey);
        editor.putLong((String) startKey, System.currentTimeMillis());
        editor.apply();
    }
}
