// Compile-time stand-in for a library type that the leftover FlagCache uses.
package unnamed;

public interface FlagSupplier {
    Object get();
}
