// Compile-time stand-in for a library type that the leftover Converter uses.
package unnamed;

public abstract class b43 extends LoadContext {
}
