// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: a flow collector.
package unnamed;

public interface Collector {
}
