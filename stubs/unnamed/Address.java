// Compile-time stand-in for a library type that the leftover Route uses: the address a connection reaches.
package unnamed;

import java.net.ProxySelector;
import java.util.Objects;

import okhttp3.CertificatePinner;

public class Address {
    public ProxySelector proxySelector;
    public Handshake url;
    public TlsVersion tlsVersion;
    public CertificatePinner certificatePinner;

    /** Whether every field but the host matches (the proxy selector, TLS version, pinner and port). */
    public boolean equalsNonHost(Address other) {
        return Objects.equals(proxySelector, other.proxySelector)
                && tlsVersion == other.tlsVersion
                && Objects.equals(certificatePinner, other.certificatePinner)
                && url.uri().getPort() == other.url.uri().getPort();
    }
}
