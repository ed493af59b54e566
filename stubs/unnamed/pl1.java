// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use.
package unnamed;

import java.util.WeakHashMap;

public final class pl1 {
    public static final WeakHashMap a = new WeakHashMap();
}
