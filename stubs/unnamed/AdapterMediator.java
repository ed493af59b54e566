// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use.
package unnamed;

public class AdapterMediator {
}
