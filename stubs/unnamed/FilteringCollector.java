// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: a collector that passes values on after a test.
package unnamed;

public class FilteringCollector implements Collector {
    public final ValueRef ref;
    public final Collector downstream;
    public final ValuePredicate predicate;

    public FilteringCollector(ValueRef ref, Collector downstream, ValuePredicate predicate) {
        this.ref = ref;
        this.downstream = downstream;
        this.predicate = predicate;
    }
}
