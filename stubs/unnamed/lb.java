// Compile-time stand-in for a library type that the leftover LabelledPairs uses.
package unnamed;

public class lb {
    public String key;
    public String value;
}
