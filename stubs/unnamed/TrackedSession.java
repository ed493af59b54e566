// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: a measurement session.
package unnamed;

public class TrackedSession {
}
