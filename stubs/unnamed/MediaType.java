// Compile-time stand-in for a library type that the leftover roles of DownloadManager use: what a session loads.
package unnamed;

public class MediaType {
    public GameMeta meta;
    public String name;
    public Object options;
}
