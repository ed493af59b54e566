// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: the flow a filter reads from.
package unnamed;

public interface UpstreamFlow {
    Object collect(Collector collector, ContinuationHandle continuation);
}
