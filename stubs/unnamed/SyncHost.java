// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: does a named sync.
package unnamed;

import android.content.Context;

public interface SyncHost {
    void sync(Context context, String name);
}
