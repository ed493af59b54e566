// Compile-time stand-in for a library type that the leftover roles of DispatchRunnable use: a set filled from suppliers, which waits until it exists.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class ListHolder {
    public Set<Object> value;
    public final Set<Supplier> pending = new HashSet<>();
}
