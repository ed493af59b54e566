// Compile-time stand-in for a library type that the leftover AdLoadTracker uses.
package unnamed;

public interface ErrorListener {
}
