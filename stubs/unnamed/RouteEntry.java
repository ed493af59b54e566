// Compile-time stand-in for a library type that the leftover roles of DownloadManager use: a route key and its group position (-1 when ungrouped).
package unnamed;

public class RouteEntry {
    public Object key;
    public int groupIndex = -1;
    public int indexInGroup = -1;
    public int nextGroupIndex = -1;
}
