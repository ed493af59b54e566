// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper and DispatchHolder use.
package unnamed;

public interface kq0 {
}
