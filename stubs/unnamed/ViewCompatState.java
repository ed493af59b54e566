// Compile-time stand-in for a library type that the leftover FlowLayout uses.
package unnamed;

import java.util.WeakHashMap;

public final class ViewCompatState {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
