// Compile-time stand-in for a library type that the leftover PendingIntentFactory implements.
package unnamed;

public interface Factory extends Provider {
}
