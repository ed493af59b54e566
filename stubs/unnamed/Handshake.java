// Compile-time stand-in for a library type that the leftover ConnectionPool uses.
package unnamed;

import java.net.URI;
import java.security.cert.Certificate;
import java.util.List;

public class Handshake {
    public String host;
    public URI location;
    public List<Certificate> peerCertificates;

    public URI uri() {
        return location;
    }
}
