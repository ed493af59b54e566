// Compile-time stand-in for a library type that the leftover NullStream extends: a source of bytes.
package unnamed;

public abstract class ReadSource {
    /** Number of bytes that can be read without blocking. */
    public abstract int getAvailable();

    public abstract boolean isClosed();

    /** Reads up to length bytes into target at offset; returns the count read. */
    public abstract int read(byte[] target, int offset, int length);

    public abstract int getState();
}
