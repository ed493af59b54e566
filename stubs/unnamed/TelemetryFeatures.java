// Compile-time stand-in for a library type that the leftover TelemetryClient uses.
package unnamed;

public final class TelemetryFeatures {
    public static final SettingDescriptor FEATURE = new SettingDescriptor("CLIENT_TELEMETRY", 1L);

    private TelemetryFeatures() {
    }
}
