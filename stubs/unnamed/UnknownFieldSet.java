// Compile-time stand-in for a library type that the leftover TextFormatPrinter uses: the fields of a message that its schema does not know, by tag.
package unnamed;

public final class UnknownFieldSet {
    public int count;
    public int[] tags = new int[0];
    public Object[] values = new Object[0];
}
