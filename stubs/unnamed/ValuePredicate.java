// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: a test of a flow's values.
package unnamed;

public interface ValuePredicate {
}
