// Compile-time stand-in for a library type that the leftover PendingIntentFactory uses.
package unnamed;

public interface Provider {
    Object get();
}
