/*
 * Continuation that, when resumed, stores the result in client, sets the top bit of label while
 * keeping its lower bits, and re-enters StringUtils.runSuspend with itself.
 */
package unnamed;

public final class CoroutineContinuation extends BaseContinuation {
    public DataSource dataSource;
    public StateHolder state;
    public ConfigHolder config;
    public boolean flag;
    public Object client;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.client = obj;
        this.label |= Integer.MIN_VALUE;
        return StringUtils.runSuspend(null, null, false, this);
    }

    public CoroutineContinuation(Resumable completion) {
        super(completion);
    }
}
