// Compile-time stand-in for a library type that the leftover DefaultBase uses.
package unnamed;

public interface ComponentContract {
}
