// Compile-time stand-in for a library type that the leftover AdLoadTracker uses.
package unnamed;

public final class FlagValues {
    /** The flag's value; with no remote source of flag values, each flag has its default. */
    public Object get(FlagKey key) {
        return key.defaultValue;
    }
}
