// Compile-time stand-in for a library type that the leftovers DefaultSettingsMessage and ProtoMessage use.
package unnamed;

import java.util.List;

public interface ProtoList extends List {
}
