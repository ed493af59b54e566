// Compile-time stand-in for a library type that the leftover EcKeyParams uses.
package unnamed;

public class av4 implements SchedulerState {
}
