// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: the unit value.
package unnamed;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
