// Compile-time stand-in for a library type that the leftover TelemetryClient uses: builds the telemetry API's client.
package unnamed;

public final class TelemetryFactory extends Checks {
    public final int kind;

    public TelemetryFactory(int kind) {
        this.kind = kind;
    }
}
