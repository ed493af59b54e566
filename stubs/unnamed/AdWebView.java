// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: an ad's web view with its JavaScript bridge.
package unnamed;

public interface AdWebView extends EventDispatcher {
    void registerHandler(String name, JsHandler handler);
}
