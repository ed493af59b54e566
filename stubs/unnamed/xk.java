// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: a future completed by a call.
package unnamed;

import java.util.concurrent.CompletableFuture;

public class xk extends CompletableFuture {
}
