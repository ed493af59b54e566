// Compile-time stand-in for a library type that the leftover roles of DownloadManager use: routes mapped to their tables.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RouteMap {
    private final Map<RouteEntry, RouteTable> entries;

    public RouteMap(Map<RouteEntry, RouteTable> entries) {
        this.entries = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    /** The route's table, or null. */
    public Object get(Object route) {
        return entries.get(route);
    }
}
