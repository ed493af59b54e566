// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper and MultiRoleTask use.
package unnamed;

public class ClientSession {
    public final Listener listener;

    public ClientSession(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void handle();
    }
}
