// Compile-time stand-in for a library type that the leftover ConnectionPool uses.
package unnamed;

public class StreamAllocation {
    public RealConnection connection;
    public Object callStack;
}
