// Compile-time stand-in for a library type that the leftover EventRetryTask uses.
package unnamed;

public class StoreOwner {
    public EventStore store;
    public Clock clock;
}
