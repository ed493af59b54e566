// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: the raw response of an HTTP call.
package unnamed;

public class ResultStatus {
}
