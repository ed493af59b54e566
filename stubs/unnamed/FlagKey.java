// Compile-time stand-in for a library type that the leftovers AdLoadTracker and the merged classes' library roles use.
package unnamed;

public final class FlagKey {
    public final String name;
    public final Object defaultValue;

    public FlagKey(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The flag's current value. */
    public Object value() {
        return SettingsRegistry.instance.flags.get(this);
    }
}
