// Compile-time stand-in for a library type that the leftovers AdLoadTracker and EventRetryTask use.
package unnamed;

public interface Clock {
    long millis();
}
