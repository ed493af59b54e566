// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper use.
package unnamed;

import android.content.Context;

public final class ContextBinding {
    public final boolean enabled;
    public final Context context;

    public ContextBinding(boolean enabled, Context context) {
        this.enabled = enabled;
        this.context = context;
    }
}
