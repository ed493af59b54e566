// Compile-time stand-in for a library type that the leftover BillingActionHandler uses.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemMessage extends MessageDefaults {
    public final List<ItemEntry> entries = new ArrayList<>();

    @Override
    public MessageDefaults newMutableInstance() {
        return new ItemMessage();
    }

    public final void addEntry(ItemEntry entry) {
        entries.add(entry);
    }

    public final void removeEntry(ItemEntry entry) {
        entries.remove(entry);
    }
}
