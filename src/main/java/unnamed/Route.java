/*
 * Immutable value pairing an Address, a Proxy and the resolved socket address; equality and
 * hashing combine all three, while toString shows only the socket address.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;

public final class Route {
    public final Address address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public Route(Address address, Proxy proxy, InetSocketAddress inetSocketAddress) {
        if (address == null) {
            Assertions.throwNpe("address == null");
            // Assertions.throwNpe reports the null, and the following throw null ensures the
            // constructor never completes; proxy is not checked.
            throw null;
        } else if (inetSocketAddress == null) {
            Assertions.throwNpe("inetSocketAddress == null");
            throw null;
        } else {
            this.address = address;
            this.proxy = proxy;
            this.socketAddress = inetSocketAddress;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Route)) {
            return false;
        }
        Route route = (Route) obj;
        return route.address.equals(this.address) && route.proxy.equals(this.proxy) && route.socketAddress.equals(this.socketAddress);
    }

    @Override
    public final int hashCode() {
        // With component hashes 1, 2 and 3 the result is ((527 + 1) * 31 + 2) * 31 + 3 = 507473.
        return ((((this.address.hashCode() + 527) * 31) + this.proxy.hashCode()) * 31) + this.socketAddress.hashCode();
    }

    @Override
    public final String toString() {
        return "Route{" + this.socketAddress + "}";
    }
}
