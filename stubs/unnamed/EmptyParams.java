// Compile-time stand-in for a library type that the leftover roles of DispatchRunnable use: initialization parameters with nothing set.
package unnamed;

public class EmptyParams {
}
