/*
 * Builder over an ItemMessage that adds or removes ItemEntry values, and calls ensureMutable
 * before each change to the wrapped instance.
 */
package unnamed;

public final class BillingActionHandler extends BuilderBase {
    public final void subscribe(ItemEntry entry) {
        this.ensureMutable();
        ((ItemMessage) this.instance).addEntry(entry);
    }

    public final void unsubscribe(ItemEntry entry) {
        this.ensureMutable();
        ((ItemMessage) this.instance).removeEntry(entry);
    }

    public BillingActionHandler(MessageDefaults defaults) {
        super(defaults);
    }
}
