// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper use.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Ad settings kept in the app's private preferences. */
public final class AdsPreferenceStore {
    public static AdsPreferenceStore instance;

    public final int kind;
    private final SharedPreferences prefs;

    public AdsPreferenceStore(Context context, int kind) {
        this.kind = kind;
        this.prefs = context.getSharedPreferences("ads_preferences", Context.MODE_PRIVATE);
    }

    public void putBoolean(boolean value, String key) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
