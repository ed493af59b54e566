// Compile-time stand-in for a library type that the leftover LiteSdkVersionProvider uses.
package unnamed;

public interface ClientSource {
    Object get();
}
