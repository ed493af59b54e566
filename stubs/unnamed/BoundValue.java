// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: a value bound to a variable.
package unnamed;

public class BoundValue {
}
