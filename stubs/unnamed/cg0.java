// Compile-time stand-in for a library type that the leftover ResumableTask uses: a job.
package unnamed;

import java.util.concurrent.CancellationException;

public interface cg0 {
    boolean isActive();

    CancellationException getCancellationException();
}
