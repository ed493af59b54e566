// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use: a future's completer.
package unnamed;

public interface ListenerOwner {
    /** Adds a listener that runs when the future is cancelled. */
    void a(Object listener);

    /** Converts a call's raw response. */
    ChunkTable convert(ResultStatus response);
}
