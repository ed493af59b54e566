// Compile-time stand-in for a library type that the leftover CoroutineContinuation uses.
package unnamed;

public interface Resumable {
}
