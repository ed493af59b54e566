// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: a mediation adapter.
package unnamed;

public class AdapterBase {
}
