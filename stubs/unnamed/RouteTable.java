// Compile-time stand-in for a library type that the leftover roles of DownloadManager use: an indexed table of routes.
package unnamed;

public interface RouteTable {
    boolean isEmpty();

    Object getKey(int index);

    /** Fills details for the index and returns them. */
    RouteDetails getDetails(int index, RouteDetails details, boolean withKey);

    /** The index of the key, or -1. */
    int indexOf(Object key);
}
