// Compile-time stand-in for a library type that the leftover roles of DownloadManager use: the executor the load callbacks run on.
package unnamed;

import java.util.concurrent.Executor;

public interface Scheduler extends Executor {
}
