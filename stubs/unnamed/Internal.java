// Compile-time stand-in for a library type that the leftover ConnectionPool uses.
package unnamed;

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
}
