// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use.
package unnamed;

import java.util.WeakHashMap;

public final class ViewCompatCache {
    public static final WeakHashMap a = new WeakHashMap();
}
