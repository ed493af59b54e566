// Compile-time stand-in for a library type that the leftovers MultiRoleTask and DownloadManager use: the next step of a load, given the previous step's result.
package unnamed;

public interface LoadCallback {
    /** Returns the next step's result (a ResultWrapper, for DownloadManager's loads). */
    Object onSuccess(Object result);
}
