// Compile-time stand-in for a library type that the leftover roles of DownloadManager use: how a session's ad is rendered.
package unnamed;

public class GameMeta {
    public Object nativeConfig;
    public Object customConfig;
}
