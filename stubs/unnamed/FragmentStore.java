// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use: the active fragments of a fragment manager.
package unnamed;

import java.util.HashMap;

public class FragmentStore {
    /** The active fragments by their who. */
    public final HashMap<String, FragmentRecord> active = new HashMap<>();

    /** The active fragment with this who, or null. */
    public FragmentRecord k(String who) {
        return active.get(who);
    }
}
