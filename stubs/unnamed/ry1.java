// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: an extractor's output.
package unnamed;

public interface ry1 {
}
