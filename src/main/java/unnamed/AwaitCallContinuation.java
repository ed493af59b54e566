/*
 * Suspension frame for PermissionCompat.awaitCall that keeps its job, shared-flow state, label and
 * last resumed value between calls.
 */
package unnamed;

public final class AwaitCallContinuation extends ContinuationFrame {
    public JobHandle job;
    public int label;
    public Object result;
    public SharedFlowState sharedFlow;

    public AwaitCallContinuation(ContinuationLink continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the label before re-entry.
        this.label |= Integer.MIN_VALUE;
        return PermissionCompat.awaitCall(null, this);
    }
}
