// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: a database open helper built from its configuration.
package unnamed;

import android.content.Context;

public class ConfiguredHelper extends ProvidedInfo {
    public final Context context;
    public final ProvidedInfo delegate;
    public final String name;
    public final int version;
    public final HelperConfig config;
    public final Object callback;

    public ConfiguredHelper(Context context, ProvidedInfo delegate, String name, int version, HelperConfig config, Object callback) {
        this.context = context;
        this.delegate = delegate;
        this.name = name;
        this.version = version;
        this.config = config;
        this.callback = callback;
    }
}
