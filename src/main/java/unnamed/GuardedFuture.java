package unnamed;

public final class GuardedFuture extends FutureBase {
    @Override // unnamed.FutureBase
    public final boolean set(Object obj) {
        return super.set(null);
    }

    @Override // unnamed.FutureBase
    public final boolean setException(Throwable th) {
        throw null;
    }
}
