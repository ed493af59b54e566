// Compile-time stand-in for a library type that the leftover DefaultBase uses.
package unnamed;

public abstract class BaseComponent {
    public final int arity;

    public BaseComponent(int arity) {
        this.arity = arity;
    }
}
