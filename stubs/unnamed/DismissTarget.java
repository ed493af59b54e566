// Compile-time stand-in for a library type that the leftover SwitchingClickListener uses.
package unnamed;

public interface DismissTarget {
    void dismiss(boolean animate);
}
