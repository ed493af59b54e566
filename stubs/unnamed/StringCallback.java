// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: receives one string.
package unnamed;

public interface StringCallback {
    void onResult(String value);
}
