// Compile-time stand-in for a library type that the leftover ConnectionPool uses.
package unnamed;

public enum TlsVersion {
    TLS_1_3
}
