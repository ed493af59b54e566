// Compile-time stand-in for a library type that the leftover TreeContainer extends: a box of a media container, named by its four-character type.
package unnamed;

public abstract class BoxNode {
    public final int type;

    public BoxNode(int type) {
        this.type = type;
    }

    /** The four characters a box type packs, first character in the high byte. */
    public static String typeToString(int type) {
        return "" + (char) ((type >> 24) & 0xFF) + (char) ((type >> 16) & 0xFF) + (char) ((type >> 8) & 0xFF)
                + (char) (type & 0xFF);
    }
}
