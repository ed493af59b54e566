// Compile-time stand-in for a library type that the leftover SignatureKeyRegistry uses: a key class, its proto class and the factory of its primitives.
package unnamed;

public final class KeyManager {
    public final Class keyProtoClass;
    public final Class keyClass;
    public final Object factory;

    public KeyManager(Class keyProtoClass, Class keyClass, Object factory) {
        this.keyProtoClass = keyProtoClass;
        this.keyClass = keyClass;
        this.factory = factory;
    }
}
