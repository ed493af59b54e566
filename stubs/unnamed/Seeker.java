// Compile-time stand-in for a library type that the leftover BaseExtractor uses.
package unnamed;

public interface Seeker {
}
