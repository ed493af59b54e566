// Compile-time stand-in for a library type that the leftover SessionConfig uses: the verifier of an enum field.
package unnamed;

public final class FlagCodes {
    public static final FlagCodes VERIFIER = new FlagCodes();
}
