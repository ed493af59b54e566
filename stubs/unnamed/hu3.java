// Compile-time stand-in for a library type that the leftover BundleParams uses.
package unnamed;

public interface hu3 {
    void apply(Object params);
}
