// Compile-time stand-in for a library type that PlanPurchaseHandler uses: an unmodifiable copy of a list.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class FrozenList {
    private FrozenList() {
    }

    public static <E> List<E> copyOf(Collection<? extends E> items) {
        return Collections.unmodifiableList(new ArrayList<E>(items));
    }
}
