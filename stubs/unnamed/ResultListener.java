// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: hands a result to one listener.
package unnamed;

public interface ResultListener {
    void acceptResult(Object listener);
}
