// Compile-time stand-in for a library type that the leftover roles of DownloadManager use: a result completed by a later step.
package unnamed;

import java.util.concurrent.CompletableFuture;

public class ChainedResult extends CompletableFuture<Object> implements ResultWrapper {
}
