// Compile-time stand-in for a library type that the leftover SignatureKeyRegistry uses.
package unnamed;

public enum PublicKeyFormat {
    PUBLIC
}
