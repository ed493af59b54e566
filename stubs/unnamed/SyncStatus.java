// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: the status of a started sync.
package unnamed;

public enum SyncStatus {
    SUCCESS
}
