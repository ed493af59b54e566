// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: a service client.
package unnamed;

public abstract class oc {
    /** The connected service. */
    public abstract Object t();
}
