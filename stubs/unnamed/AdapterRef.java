// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: refers to a mediation adapter.
package unnamed;

public class AdapterRef {
    public Object adapter;
}
