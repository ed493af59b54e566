// Compile-time stand-in for a library type that the leftover BillingActionHandler uses.
package unnamed;

public abstract class BuilderBase {
    public final MessageDefaults defaultInstance;
    public MessageDefaults instance;

    public BuilderBase(MessageDefaults defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance;
    }

    /** Copy on write: the shared default instance is never changed, a builder edits its own. */
    public final void ensureMutable() {
        if (instance == defaultInstance) {
            instance = defaultInstance.newMutableInstance();
        }
    }
}
