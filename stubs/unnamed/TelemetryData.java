// Compile-time stand-in for a library type that the leftover TelemetryClient uses.
package unnamed;

public class TelemetryData {
}
