// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use.
package unnamed;

public final class ListenerRegistration {
    public final ListenerOwner owner;

    public ListenerRegistration(ListenerOwner owner) {
        this.owner = owner;
    }
}
