// Compile-time stand-in for a library type that the leftovers AdLoadTracker and the merged classes' library roles use.
package unnamed;

public final class SettingsRegistry {
    public static final SettingsRegistry instance = new SettingsRegistry();

    public final FlagValues flags = new FlagValues();
}
