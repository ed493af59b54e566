/*
 * Single-method contract mapping a bw3 input to a b43 result.
 */
package unnamed;

public interface Converter {
    public b43 convert(bw3 input);
}
