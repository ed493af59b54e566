/*
 * Static registry of Ed25519 signing-key support, built once when the class loads. It pairs each
 * key proto class with its key class and factory in a private and a public KeyManager. It
 * registers each side's key templates, then fixes type descriptors carrying the Ed25519 type URLs,
 * along with the private and public key formats.
 */
package unnamed;

public abstract class SignatureKeyRegistry {
    public static final KeyManager PRIVATE_KEY_MANAGER;
    public static final KeyManager PUBLIC_KEY_MANAGER;
    public static final PrivateKeyType PRIVATE_KEY_TYPE;
    public static final PublicKeyType PUBLIC_KEY_TYPE;
    public static final PrivateKeyFormat PRIVATE_KEY_FORMAT;
    public static final PublicKeyFormat PUBLIC_KEY_FORMAT;

    static {
        Class<PrivateKeyProto> privateProtoClass = PrivateKeyProto.class;
        Class<PrivateKey> privateKeyClass = PrivateKey.class;
        PrivateKeyFactory privateKeyFactory = PrivateKeyFactory.INSTANCE;
        PRIVATE_KEY_MANAGER = new KeyManager(privateProtoClass, privateKeyClass, privateKeyFactory);
        Class<PublicKeyProto> publicProtoClass = PublicKeyProto.class;
        Class<PublicKey> publicKeyClass = PublicKey.class;
        PublicKeyFactory publicKeyFactory = PublicKeyFactory.INSTANCE;
        PUBLIC_KEY_MANAGER = new KeyManager(publicProtoClass, publicKeyClass, publicKeyFactory);
        // Each side's templates are registered before its key-type descriptor is constructed.
        PrivateKeyTemplates.register();
        PRIVATE_KEY_TYPE = new PrivateKeyType(3, PrivateKey.class, "type.googleapis.com/google.crypto.tink.Ed25519PrivateKey");
        PublicKeyTemplates.register();
        PUBLIC_KEY_TYPE = new PublicKeyType(4, PublicKey.class, "type.googleapis.com/google.crypto.tink.Ed25519PublicKey");
        PRIVATE_KEY_FORMAT = PrivateKeyFormat.PRIVATE;
        PUBLIC_KEY_FORMAT = PublicKeyFormat.PUBLIC;
    }
}
