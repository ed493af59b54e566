// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: the configured signing certificates, in hex.
package unnamed;

public interface SignatureConfig {
    String getReleaseCertificate();

    String getDebugCertificate();
}
