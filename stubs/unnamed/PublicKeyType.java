// Compile-time stand-in for a library type that the leftover SignatureKeyRegistry uses: a key type and its type URL.
package unnamed;

public final class PublicKeyType {
    public final int id;
    public final Class keyClass;
    public final String typeUrl;

    public PublicKeyType(int id, Class keyClass, String typeUrl) {
        this.id = id;
        this.keyClass = keyClass;
        this.typeUrl = typeUrl;
    }
}
