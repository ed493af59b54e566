// Compile-time stand-in for a library type that the leftover FlagCache uses.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FlagRegistry {
    /** Every registered flag. */
    public static final List all = new CopyOnWriteArrayList();
}
