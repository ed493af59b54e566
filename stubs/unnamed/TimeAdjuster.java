// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: a stream's timestamp adjuster.
package unnamed;

public class TimeAdjuster {
}
