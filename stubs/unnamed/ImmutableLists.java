// Compile-time stand-in for a library type that the leftover OpusExtractor uses: an immutable list.
package unnamed;

import java.util.AbstractList;

public final class ImmutableLists extends AbstractList {
    private final Object[] items;

    private ImmutableLists(Object[] items) {
        this.items = items;
    }

    /** A list of the given items, unaffected by later changes to the array. */
    public static ImmutableLists copyOf(Object[] items) {
        return new ImmutableLists(items.clone());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
