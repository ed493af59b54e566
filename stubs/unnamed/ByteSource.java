// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper use.
package unnamed;

import java.security.MessageDigest;

public interface ByteSource {
    long size();

    void feedDigests(MessageDigest[] digests, long position, int size);
}
