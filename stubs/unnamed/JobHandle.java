// Compile-time stand-in for a library type that the leftover AwaitCallContinuation uses.
package unnamed;

public class JobHandle {
}
