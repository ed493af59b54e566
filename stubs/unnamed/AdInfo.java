// Compile-time stand-in for a library type that the leftover InfoProvider uses.
package unnamed;

public class AdInfo {
}
