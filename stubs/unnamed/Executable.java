// Compile-time stand-in for a library type that the leftover EventRetryTask uses.
package unnamed;

public interface Executable {
    Object execute();
}
