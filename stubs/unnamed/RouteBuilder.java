// Compile-time stand-in for a library type that the leftover roles of DownloadManager use: builds a RouteMap.
package unnamed;

import java.util.LinkedHashMap;

public final class RouteBuilder {
    public final int kind;
    private final LinkedHashMap<RouteEntry, RouteTable> entries;
    private boolean duplicate;

    public RouteBuilder(int expectedSize, int kind) {
        this.kind = kind;
        this.entries = new LinkedHashMap<>(expectedSize);
    }

    public void put(RouteEntry route, RouteTable table) {
        if (entries.put(route, table) != null) {
            duplicate = true;
        }
    }

    /** With rejectDuplicates, a route put twice throws; otherwise its last table is kept. */
    public RouteMap build(boolean rejectDuplicates) {
        if (rejectDuplicates && duplicate) {
            throw new IllegalArgumentException("A route was put twice");
        }
        return new RouteMap(entries);
    }
}
