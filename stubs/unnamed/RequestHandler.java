// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: the callback that hears of a call's converted response or failure.
package unnamed;

public interface RequestHandler {
    void deliverResponse(ListenerOwner call, ChunkTable response);

    void deliverFailure(ListenerOwner call, Throwable error);
}
