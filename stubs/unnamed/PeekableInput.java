// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: an extractor's input, read here by peeking.
package unnamed;

import java.io.IOException;

public interface PeekableInput {
    /** Peeks length bytes into target at offset. */
    void K1(byte[] target, int offset, int length) throws IOException;

    /** Moves the peek position back to the read position. */
    void f();

    /** Moves the peek position on by length bytes. */
    void I1(int length) throws IOException;
}
