// Compile-time stand-in for a library type that the leftover TimedEvent uses.
package unnamed;

public class EventPayload {
}
