// Compile-time stand-in for a library type that the leftover roles of DispatchRunnable use: supplies a value.
package unnamed;

public interface Supplier {
    Object get();
}
