// Compile-time stand-in for a library type that the leftover roles of DownloadManager use: the connection-failure listener of a service client.
package unnamed;

public final class ErrorHandler {
    public final int kind;
    public final Object owner;

    public ErrorHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
