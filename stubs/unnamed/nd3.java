// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use.
package unnamed;

public abstract class nd3 extends p {
}
