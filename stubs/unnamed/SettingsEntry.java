// Compile-time stand-in for a library type that the leftover DefaultSettingsMessage uses.
package unnamed;

public final class SettingsEntry {
}
