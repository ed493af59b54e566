// Compile-time stand-in for a library type that the leftover AtomicHelper uses.
package unnamed;

public final class Listeners {
    public static final Listeners TOMBSTONE = new Listeners();
}
