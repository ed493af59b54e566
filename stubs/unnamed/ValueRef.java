// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: a mutable reference for one collection.
package unnamed;

public class ValueRef {
}
