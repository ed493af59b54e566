// Compile-time stand-in for a library type that the leftover roles of DispatchRunnable use: a provider whose value is given later, once.
package unnamed;

public class LazyProvider {
    /** The value before one is provided. */
    public static final Object UNSET = new Object();

    public Object value = UNSET;
    public PendingHandler pending;
}
