package unnamed;

import java.util.concurrent.CancellationException;

public abstract class ResumableTask extends yd1 {
    public int resumeMode;

    public ResumableTask(int resumeMode) {
        super(0L, false);
        this.resumeMode = resumeMode;
    }

    public void onCancel(CancellationException cause) {}

    public Throwable getExceptionOrNull(Object state) {
        Throwable throwable = null;
        bl exception = state instanceof bl ? (bl) state : null;
        if (exception != null) throwable = exception.cause;
        return throwable;
    }

    public final void handleFatalException(Throwable th) {
        gp cause = new gp("Fatal exception in coroutines machinery for " + this
                + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", th);
        Logger2.e(this.getDelegate().getContext(), cause);
    }

    public Object getSuccessValue(Object ret) {
        return ret;
    }

    public abstract ao getDelegate();

    public abstract Object getStateValue();

    @Override
    public final void run() {
        try {
            ao delegate = this.getDelegate();
            aw dispatchedContinuation = (aw) delegate;
            ao continuation = dispatchedContinuation.e;
            uo ctx = continuation.getContext();
            Object countOrElement = AppLog2.updateThreadContext(ctx, dispatchedContinuation.g);
            fi1 undispatched = AppLog2.b != countOrElement ? zp1.enterContext(continuation, ctx, countOrElement) : null;

            try {
                uo jobContext = continuation.getContext();
                Object stateValue = this.getStateValue();
                Throwable exception = this.getExceptionOrNull(stateValue);
                cg0 job = null;
                if (exception == null) {
                    boolean cancellable = this.resumeMode == 1 || this.resumeMode == 2;
                    if (cancellable) {
                        job = (cg0) jobContext.get(ha0.e);
                    }
                }

                if (job != null && !job.isActive()) {
                    CancellationException cause = job.getCancellationException();
                    this.onCancel(cause);
                    continuation.resumeWith(new c41(cause));
                } else if (exception != null) {
                    continuation.resumeWith(new c41(exception));
                } else {
                    continuation.resumeWith(this.getSuccessValue(stateValue));
                }
            } catch (Throwable throwable) {
                if (undispatched == null || undispatched.T()) {
                    AppLog2.restoreThreadContext(ctx, countOrElement);
                }
                throw throwable;
            }

            if (undispatched == null || undispatched.T()) {
                AppLog2.restoreThreadContext(ctx, countOrElement);
            }
        } catch (Throwable throwable) {
            this.handleFatalException(throwable);
        }
    }

}
