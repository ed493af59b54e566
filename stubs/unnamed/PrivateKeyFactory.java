// Compile-time stand-in for a library type that the leftover SignatureKeyRegistry uses.
package unnamed;

public final class PrivateKeyFactory {
    public static final PrivateKeyFactory INSTANCE = new PrivateKeyFactory();

    private PrivateKeyFactory() {
    }
}
