// Compile-time stand-in for a library type that the leftover SignatureKeyRegistry uses.
package unnamed;

public final class PublicKeyFactory {
    public static final PublicKeyFactory INSTANCE = new PublicKeyFactory();

    private PublicKeyFactory() {
    }
}
