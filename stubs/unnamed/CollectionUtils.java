// Compile-time stand-in for a library type that the leftover LifecycleManager uses.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class CollectionUtils {
    /** A copy of the collection, safe to walk while the collection changes. */
    public static ArrayList snapshot(Collection items) {
        return new ArrayList(items);
    }
}
