// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: a key that feeds itself into a digest.
package unnamed;

import java.security.MessageDigest;

public interface CacheKey {
    void updateDigest(MessageDigest digest);
}
