// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: a cache that drops its least recently used entries.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class BoundedCache {
    public final int kind;
    public final long maxSize;
    private final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>(16, 0.75f, true);

    public BoundedCache(int kind, long maxSize) {
        this.kind = kind;
        this.maxSize = maxSize;
    }

    public Object get(Object key) {
        return entries.get(key);
    }

    public Object put(Object key, Object value) {
        Object old = entries.put(key, value);
        while (entries.size() > maxSize) {
            Map.Entry<Object, Object> eldest = entries.entrySet().iterator().next();
            entries.remove(eldest.getKey());
        }
        return old;
    }
}
