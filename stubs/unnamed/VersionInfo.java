// Compile-time stand-in for a library type that the leftover LiteSdkVersionProvider uses.
package unnamed;

public class VersionInfo {
    public String version;
}
