// Compile-time stand-in for a library type that the leftovers AdLoadTracker and MultiRoleTask use.
package unnamed;

public class TrackedRequest {
    public String name;
    public String details;
}
