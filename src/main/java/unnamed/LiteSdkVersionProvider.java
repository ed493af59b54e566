/*
 * Reads the lite SDK version from the client behind delegate, returning null when there is no
 * client, the remote call throws RemoteException, or no version info comes back.
 */
package unnamed;

import android.os.RemoteException;

public final class LiteSdkVersionProvider implements SdkVersionSource {
    public final ClientSource delegate;

    public LiteSdkVersionProvider(ClientSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String getLiteSdkVersion() {
        // The delegate's current value is wrapped by ClientProvider.of and its client cast to
        // VersionService.
        VersionService versionService = (VersionService) ClientProvider.of(this.delegate.get()).client;
        VersionInfo versionInfo = null;
        if (versionService != null) {
            try {
                versionInfo = versionService.getLiteSdkVersion();
            } catch (RemoteException unused) {
                // no version available
            }
        }
        if (versionInfo != null) {
            return versionInfo.version;
        }
        return null;
    }
}
