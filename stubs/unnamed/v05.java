// Compile-time stand-in for a library type that the leftover AppConfigProto uses.
package unnamed;

public interface v05 {
}
