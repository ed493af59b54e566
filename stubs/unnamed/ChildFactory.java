// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: makes a child scope holding one bound value.
package unnamed;

public interface ChildFactory {
    Object prepareStatement(BoundValue value);
}
