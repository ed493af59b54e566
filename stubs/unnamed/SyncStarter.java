// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: starts a named sync.
package unnamed;

public interface SyncStarter {
    SyncStatus startSync(String name);
}
