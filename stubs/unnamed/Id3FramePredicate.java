// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: a predicate of ID3 frame ids.
package unnamed;

public interface Id3FramePredicate {
    boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
}
