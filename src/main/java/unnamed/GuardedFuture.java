/*
 * FutureBase that completes with null through the inherited set, whatever value set receives.
 */
package unnamed;

public final class GuardedFuture extends FutureBase {
    @Override
    public final boolean set(Object obj) {
        return super.set(null);
    }

    @Override
    public final boolean setException(Throwable th) {
        throw null;
    }
}
