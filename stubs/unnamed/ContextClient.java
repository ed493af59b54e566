// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: a client bound to a context.
package unnamed;

import android.content.Context;

public class ContextClient {
    public final Context context;
    public final ClientProvider provider;

    public ContextClient(Context context, ClientProvider provider) {
        this.context = context;
        this.provider = provider;
    }
}
