// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use: a service client.
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public class CacheServiceClient implements ServiceRef, BaseServiceClient {
    /** The action and package of the ads cache service this client binds (DownloadManager). */
    public static final String CACHE_SERVICE_ACTION = "com.google.android.gms.ads.service.CACHE";
    public static final String SERVICE_PACKAGE = "com.google.android.gms";

    /** The connected service, or null while not connected. */
    public IInterface service;
    public Context context;
    public Looper looper;
    public CacheConnectionCallbacks callbacks;
    public ErrorHandler errorHandler;
    /** The protocol version the service speaks; 2 and up take the v2 calls. */
    public int protocolVersion;
    private boolean connecting;
    private ServiceConnection connection;

    public CacheServiceClient() {
    }

    public CacheServiceClient(Context context, Looper looper, CacheConnectionCallbacks callbacks,
                              ErrorHandler errorHandler, int protocolVersion) {
        this.context = context;
        this.looper = looper;
        this.callbacks = callbacks;
        this.errorHandler = errorHandler;
        this.protocolVersion = protocolVersion;
    }

    @Override
    public synchronized boolean isConnected() {
        return service != null;
    }

    public synchronized boolean isConnecting() {
        return connecting;
    }

    public boolean usesV2() {
        return protocolVersion >= 2;
    }

    /** Binds the cache service; the client stays unconnected when it can't be bound. */
    @Override
    public synchronized void connect() {
        if (connecting || service != null || context == null) {
            return;
        }
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                synchronized (CacheServiceClient.this) {
                    connecting = false;
                    service = binder.queryLocalInterface(CACHE_SERVICE_ACTION);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                synchronized (CacheServiceClient.this) {
                    service = null;
                }
            }
        };
        Intent intent = new Intent(CACHE_SERVICE_ACTION).setPackage(SERVICE_PACKAGE);
        connecting = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        if (!connecting) {
            connection = null;
        }
    }

    public synchronized void disconnect() {
        if (connection != null) {
            context.unbindService(connection);
            connection = null;
        }
        connecting = false;
        service = null;
    }

    @Override
    public Object t() throws DeadObjectException {
        if (service == null) {
            throw new DeadObjectException();
        }
        return service;
    }
}
