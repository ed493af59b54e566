// Compile-time stand-in for a library type that the leftover ConnectionPool uses.
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Internal {
    /** Set by the client that owns the connection pool. */
    public static Internal instance;

    /** Which role this instance plays for its user (the callers' kind numbers). */
    public final int kind;

    public Internal() {
        this.kind = 0;
    }

    public Internal(int kind) {
        this.kind = kind;
    }

    /** A new pooled object: kind 26 makes a SHA-256 digest holder. */
    public Object create() {
        if (kind != 26) {
            throw new UnsupportedOperationException("kind " + kind);
        }
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
