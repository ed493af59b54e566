// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper, DispatchHolder and TypedCallbackHolder use.
package unnamed;

public interface LoaderFactory {
    kq0 createLoader(LoaderArgs args);
}
