// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use: the follow-up of a JavaScript engine load.
package unnamed;

import java.util.ArrayList;

public final class EngineLoadTask implements Runnable {
    public final EngineContext context;
    public final EngineSource source;
    public final EngineOptions options;
    public final ArrayList<Long> latencies;
    public final long startTime;
    public final int kind;

    public EngineLoadTask(EngineContext context, EngineSource source, EngineOptions options, ArrayList<Long> latencies,
            long startTime, int kind) {
        this.context = context;
        this.source = source;
        this.options = options;
        this.latencies = latencies;
        this.startTime = startTime;
        this.kind = kind;
    }

    @Override
    public void run() {
        context.load(source, options);
    }
}
