// Compile-time stand-in for a library type that the leftover SessionConfig uses: the verifier of an enum field.
package unnamed;

public final class StatusCodes {
    public static final StatusCodes VERIFIER = new StatusCodes();
}
