// Compile-time stand-in for a library type that the leftover roles of DownloadManager use: the pending result of a load.
package unnamed;

import java.util.concurrent.CompletionStage;
import java.util.concurrent.Future;

public interface ResultWrapper extends Future<Object>, CompletionStage<Object> {
}
