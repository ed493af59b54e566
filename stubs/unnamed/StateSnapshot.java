// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: a state and its detail.
package unnamed;

public class StateSnapshot {
    public Object state;
    public String detail;
}
