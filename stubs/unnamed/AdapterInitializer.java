// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: initializes a mediation adapter.
package unnamed;

import android.content.Context;

public interface AdapterInitializer {
    void initialize(boolean enabled, Context context, InitListener listener) throws InitializationException;
}
