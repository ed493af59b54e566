// Compile-time stand-in for a library type that the leftover IFileService uses.
package unnamed;

public class ew2 {
}
