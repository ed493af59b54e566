// Compile-time stand-in for a library type that the leftover JsBridgeWebView uses.
package unnamed;

public class JsBridge {
}
