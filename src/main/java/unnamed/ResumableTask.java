/*
 * Scheduler task that resumes a coroutine continuation on the thread running it. run installs the
 * coroutine's thread context and reads the state through getStateValue and getExceptionOrNull. It
 * resumes with cancellation, failure or success, then restores the context. getDelegate must
 * return a DispatchedContinuation. Anything thrown is reported as a fatal internal error through
 * the coroutine exception handler instead of escaping run.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutinesInternalError;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.scheduling.Task;
import kotlinx.coroutines.scheduling.TasksKt;

public abstract class ResumableTask extends Task {
    public int resumeMode;

    public ResumableTask(int resumeMode) {
        super(0L, TasksKt.NonBlockingContext);
        this.resumeMode = resumeMode;
    }

    public void onCancel(CancellationException cause) {}

    /**
     * Only a CompletedExceptionally state counts as failure; any other state yields null and is
     * treated as success.
     */
    public Throwable getExceptionOrNull(Object state) {
        Throwable throwable = null;
        CompletedExceptionally exception = state instanceof CompletedExceptionally ? (CompletedExceptionally) state : null;
        if (exception != null) throwable = exception.cause;
        return throwable;
    }

    public final void handleFatalException(Throwable th) {
        CoroutinesInternalError cause = new CoroutinesInternalError("Fatal exception in coroutines machinery for " + this
                + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", th);
        CoroutineExceptionHandlerKt.handleCoroutineException(this.getDelegate().getContext(), cause);
    }

    public Object getSuccessValue(Object ret) {
        return ret;
    }

    public abstract Continuation getDelegate();

    public abstract Object getStateValue();

    @Override
    public final void run() {
        try {
            Continuation delegate = this.getDelegate();
            DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) delegate;
            Continuation continuation = dispatchedContinuation.continuation;
            CoroutineContext ctx = continuation.getContext();
            // The returned value is the previous thread state, needed later to undo the change.
            Object countOrElement = ThreadContextKt.updateThreadContext(ctx, dispatchedContinuation.countOrElement);
            UndispatchedCoroutine undispatched = ThreadContextKt.NO_THREAD_ELEMENTS != countOrElement ? CoroutineContextKt.updateUndispatchedCompletion(continuation, ctx, countOrElement) : null;

            try {
                CoroutineContext jobContext = continuation.getContext();
                Object stateValue = this.getStateValue();
                Throwable exception = this.getExceptionOrNull(stateValue);
                Job job = null;
                if (exception == null) {
                    // Job cancellation is consulted only for modes 1 and 2 and only when the state
                    // is not already a failure, so an exceptional state is delivered as is.
                    boolean cancellable = this.resumeMode == 1 || this.resumeMode == 2;
                    if (cancellable) {
                        job = jobContext.get(Job.Key);
                    }
                }

                // An inactive job wins over a successful state: onCancel runs, then the
                // continuation fails with the job's CancellationException.
                if (job != null && !job.isActive()) {
                    CancellationException cause = job.getCancellationException();
                    this.onCancel(cause);
                    continuation.resumeWith(new Result.Failure(cause));
                } else if (exception != null) {
                    continuation.resumeWith(new Result.Failure(exception));
                } else {
                    continuation.resumeWith(this.getSuccessValue(stateValue));
                }
            } catch (Throwable throwable) {
                // Restores the thread context when there is no undispatched completion or it
                // reports that clearing is due. It then rethrows so the outer catch reports the
                // error.
                if (undispatched == null || undispatched.clearThreadContext()) {
                    ThreadContextKt.restoreThreadContext(ctx, countOrElement);
                }
                throw throwable;
            }

            if (undispatched == null || undispatched.clearThreadContext()) {
                ThreadContextKt.restoreThreadContext(ctx, countOrElement);
            }
        } catch (Throwable throwable) {
            // Also catches failures from the delegate cast and context setup, not only from
            // resuming.
            this.handleFatalException(throwable);
        }
    }

}
