// Compile-time stand-in for a library type that the leftover ConnectionPool uses.
package unnamed;

import java.lang.ref.Reference;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import okhttp3.internal.tls.OkHostnameVerifier;

public class RealConnection {
    public final ArrayList<Reference<StreamAllocation>> allocations = new ArrayList<>();
    public Route route;
    public Handshake handshake;
    public Object http2Connection;
    public int allocationLimit = 1;
    public boolean noNewStreams;
    public long idleAtNs = Long.MAX_VALUE;

    /** Whether this connection can carry the URL: same port, and the same host or one its certificate covers. */
    public boolean supportsUrl(Handshake url) {
        Handshake own = route.address.url;
        if (url.uri().getPort() != own.uri().getPort()) {
            return false;
        }
        if (url.host.equals(own.host)) {
            return true;
        }
        return handshake != null
                && !handshake.peerCertificates.isEmpty()
                && OkHostnameVerifier.INSTANCE.verify(url.host, (X509Certificate) handshake.peerCertificates.get(0));
    }
}
