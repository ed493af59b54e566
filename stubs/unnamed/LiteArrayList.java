// Compile-time stand-in for a library type that the leftover SettingsMessage uses.
package unnamed;

import java.util.AbstractList;

/** An immutable list; EMPTY is the shared empty one. */
public final class LiteArrayList extends AbstractList implements LiteList {
    public static final LiteArrayList EMPTY = new LiteArrayList(new Object[0]);

    private final Object[] items;

    private LiteArrayList(Object[] items) {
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
