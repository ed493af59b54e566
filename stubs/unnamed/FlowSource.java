// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: a flow that can be collected.
package unnamed;

public interface FlowSource {
    Object collect(Collector collector, ContinuationHandle continuation);
}
