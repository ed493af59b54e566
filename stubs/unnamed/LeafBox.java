// Compile-time stand-in for a library type that the leftover TreeContainer uses: a box without child boxes.
package unnamed;

public class LeafBox extends BoxNode {
    public LeafBox(int type) {
        super(type);
    }
}
