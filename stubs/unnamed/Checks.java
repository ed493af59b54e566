// Compile-time stand-in for a library type that the leftover TelemetryClient uses (TelemetryFactory is one, as MultiRoleTask takes it).
package unnamed;

public class Checks {
    public static Object notNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
