// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: an HTTP call.
package unnamed;

public interface HttpCall {
}
