// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: a marker value.
package unnamed;

public final class al4 {
}
