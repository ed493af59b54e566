// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: the WebView support library's boundary interface.
package org.chromium.support_lib_boundary;

public interface StaticsBoundaryInterface {
}
