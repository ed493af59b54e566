// Compile-time stand-in for a library type that the leftover roles of DownloadManager use: a player's position in its route table.
package unnamed;

public interface RouteSource {
    RouteTable getRouteTable();

    int getCurrentIndex();

    boolean isGrouped();

    long getPosition();

    int getGroupIndex();

    int getIndexInGroup();
}
