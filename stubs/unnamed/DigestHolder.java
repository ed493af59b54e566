// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: a pooled message digest.
package unnamed;

import java.security.MessageDigest;

public class DigestHolder {
    public final MessageDigest digest;

    public DigestHolder(MessageDigest digest) {
        this.digest = digest;
    }
}
