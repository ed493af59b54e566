// Compile-time stand-in for a library type that the leftover SwitchingClickListener uses: owns a state that records a click.
package unnamed;

public class ClickStateOwner {
    public final State state = new State();

    public static final class State {
        public boolean clicked;
    }
}
