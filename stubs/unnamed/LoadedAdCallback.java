// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: the callback of a loaded mediated ad.
package unnamed;

public class LoadedAdCallback {
    public final MediationListener listener;

    public LoadedAdCallback(MediationListener listener) {
        this.listener = listener;
    }
}
