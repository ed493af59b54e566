/*
 * Keeps open connections in a deque and matches new requests against them, checks for allocations
 * whose owners were garbage-collected, and records failed routes. acquireConnectionNoEvents
 * attaches a StreamAllocation to the first eligible connection. pruneAndGetAllocationCount drops
 * leaked references and marks a connection idle when none remain. connectFailed adds a route to
 * the shared RouteDatabase under that object's lock.
 */
package unnamed;

import java.io.IOException;
import java.lang.ref.Reference;
import java.net.Proxy;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.internal.Util;

public final class ConnectionPool
{
  public static final ThreadPoolExecutor executor;
  public boolean cleanupRunning;
  public final CleanupRunnable cleanupRunnable;
  public final ArrayDeque<RealConnection> connections;
  public final RouteDatabase routeDatabase;
  /**
   * 300000000000 ns is 300 seconds, so connections stay alive for five minutes by default.
   */
  public final long keepAliveDurationNs;
  public final int maxIdleConnections;

  public ConnectionPool()
  {
    this.cleanupRunnable = new CleanupRunnable( 12, this );
    this.connections = new ArrayDeque<RealConnection>();
    this.routeDatabase = new RouteDatabase( 17 );
    this.maxIdleConnections = 5;
    this.keepAliveDurationNs = 300000000000L;
  }

  /**
   * For a route through a proxy, the failure is first reported to the address's ProxySelector; a
   * direct route is only recorded.
   */
  public final void connectFailed(Route failedRoute, IOException failure)
  {
    if (failedRoute.proxy.type() != Proxy.Type.DIRECT) {
      Address address = failedRoute.address;
      address.proxySelector.connectFailed(address.url.uri(), failedRoute.proxy.address(), failure);
    }

    // Record the failed route.
    synchronized (routeDatabase) {
      ((LinkedHashSet) routeDatabase.failedRoutes).add(failedRoute);
    }
  }

  /**
   * Prunes any leaked allocations and then returns the number of remaining live allocations on
   * {@code connection}. Allocations are leaked if the connection is tracking them but the
   * application code has abandoned them. Leak detection is imprecise and relies on garbage
   * collection.
   */
  public final int pruneAndGetAllocationCount(RealConnection connection, long now)
  {
    // The index advances only past live references. After a removal the next element shifts into
    // slot i, so it is checked without skipping. Example: [live, dead, live] logs one warning and
    // returns 2.
    ArrayList<Reference<StreamAllocation>> references = connection.allocations;
    for (int i = 0; i < references.size(); ) {
      Reference<StreamAllocation> reference = references.get(i);

      if (reference.get() != null) {
        i++;
        continue;
      }

      StreamAllocationReference streamAllocRef = (StreamAllocationReference) reference;
      String message = "A connection to " + connection.route.address.url
          + " was leaked. Did you forget to close a response body?";
      Platform.instance.logWarning(message, streamAllocRef.callStackTrace);

      references.remove(i);
      // A connection with a leaked stream never accepts new streams, even while others are still
      // live.
      connection.noNewStreams = true;

      // If this was the last allocation, the connection is eligible for immediate eviction.
      if (references.isEmpty()) {
        // Backdating idleAtNs by the full keep-alive makes the connection look expired at once. An
        // allocation list that was empty from the start returns 0 without changing idleAtNs.
        connection.idleAtNs = now - keepAliveDurationNs;
        return 0;
      }
    }

    return references.size();
  }

  /**
   * Connections are tried in deque order. A candidate must be HTTP/2 when multiplex is requested,
   * below its allocation limit, still open to new streams, and equal to the address on every field
   * except host.
   */
  public final boolean acquireConnectionNoEvents(Address address, StreamAllocation streamAllocation, ArrayList<Route> routes, boolean multiplex)
    throws NoSuchAlgorithmException
  {
      search:
      for (RealConnection connection : connections) {
          if (multiplex && connection.http2Connection == null) {
              continue;
          }
          Route route = connection.route;
          ArrayList<Reference<StreamAllocation>> allocations = connection.allocations;

          if (allocations.size() < connection.allocationLimit
                  && !connection.noNewStreams) {
              Internal internal = Internal.instance;
              Address addr = route.address;
              internal.getClass();

              if (!addr.equalsNonHost(address)) {
                  continue;
              }
              // A different host is accepted only on an HTTP/2 connection when routes are
              // supplied. Some candidate route must be direct and share the connection's socket
              // address. The address must also use TLS 1.3, the connection must support the URL,
              // and the certificate pinner must accept the connection's peer certificates for the
              // new host.
              Handshake url = address.url;
              if (!url.host.equals(route.address.url.host)) {
                  if (connection.http2Connection == null || routes == null) {
                      continue;
                  }

                  // A different host is only usable when a matching route passes the certificate check.
                  boolean coalesced = false;
                  int size = routes.size();
                  for (int i = 0; i < size; i++) {
                      Route at = routes.get(i);

                      if (at.proxy.type() == Proxy.Type.DIRECT
                              && route.proxy.type() == Proxy.Type.DIRECT
                              && route.socketAddress.equals(at.socketAddress)) {
                          if (address.tlsVersion != TlsVersion.TLS_1_3 || !connection.supportsUrl(url)) {
                              // Jumping to the labelled outer loop abandons this connection
                              // entirely, rather than trying the remaining routes.
                              continue search;
                          }

                          try {
                              address.certificatePinner.check(url.host, connection.handshake.peerCertificates);
                              coalesced = true;
                              break;
                          } catch (SSLPeerUnverifiedException ignored) {
                              continue search;
                          }
                      }
                  }
                  if (!coalesced) {
                      continue;
                  }
              }

              // The caller's StreamAllocation must not already hold a connection; if it does,
              // nothing is attached and the method returns false.
              if (streamAllocation.connection != null) {
                  AppLog.log();
                  return false;
              }
              streamAllocation.connection = connection;
              // The reference carries the call stack, so a later leak warning can show where the
              // stream was opened.
              allocations.add(new StreamAllocationReference(streamAllocation, streamAllocation.callStack));
              return true;
          }
      }

          return false;
  }

  static {
    // With zero core threads and a SynchronousQueue, each submitted task runs on an idle thread or
    // a new one. Threads idle for 60 seconds exit, and the factory's second argument makes them
    // daemon threads.
    final SynchronousQueue<Runnable> sQueue = new SynchronousQueue<Runnable>();
    executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, sQueue, Util.threadFactory("OkHttp ConnectionPool", true));
  }
}
