// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use: an activity result callback.
package unnamed;

public interface ActivityResultHandler {
    void deliverResult(Object result);
}
