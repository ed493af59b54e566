// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper use.
package unnamed;

/** Several factories asked in order. */
public final class MultiFactory implements InfoFactory {
    public final int kind;
    public final InfoFactory[] factories;

    public MultiFactory(int kind, InfoFactory[] factories) {
        this.kind = kind;
        this.factories = factories;
    }
}
