// Compile-time stand-in for a library type that the leftover IBoundService uses.
package unnamed;

public class bu1 {
}
