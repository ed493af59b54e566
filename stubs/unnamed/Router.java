// Compile-time stand-in for a library type that the leftover BaseScreen uses.
package unnamed;

public interface Router {
}
