// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: hears of an adapter's initialization.
package unnamed;

public interface InitListener {
}
