// Compile-time stand-in for a library type that the leftover ProtoMessage uses.
package unnamed;

public final class ProtoLists {
    /** The shared empty list of a repeated field. */
    public static final ProtoList EMPTY = ProtoArrayList.EMPTY;

    private ProtoLists() {
    }
}
