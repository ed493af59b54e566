// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: the callback of a mediated ad load.
package unnamed;

public interface MediationLoadCallback {
    void onAdLoadFailed(LoadError error);

    Object onSuccess(Object ad);
}
