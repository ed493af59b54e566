// Compile-time stand-in for a library type that the leftover DefaultSettingsMessage uses.
package unnamed;

import java.util.AbstractList;

/** An immutable list; EMPTY is the shared empty one. */
public final class ProtoArrayList extends AbstractList implements ProtoList {
    public static final ProtoArrayList EMPTY = new ProtoArrayList(new Object[0]);

    private final Object[] items;

    private ProtoArrayList(Object[] items) {
        this.items = items;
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
