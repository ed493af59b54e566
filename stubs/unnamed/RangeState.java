// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use.
package unnamed;

public class RangeState {
    public int start;
    public int end;

    public RangeState(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
