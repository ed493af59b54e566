// Compile-time stand-in for a library type that the leftover roles of DispatchHolder and TypedCallbackHolder use: a fragment manager.
package unnamed;

import java.util.ArrayDeque;

public class FragmentHostManager {
    /** Launched requests, oldest first. */
    public final ArrayDeque w = new ArrayDeque();
    public final FragmentStore c = new FragmentStore();
}
