// Compile-time stand-in for a library type that the leftover SettingsMessage uses: the list of a repeated field.
package unnamed;

import java.util.List;

public interface LiteList extends List {
}
