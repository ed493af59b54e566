// Compile-time stand-in for a library type that the leftover AppConfigProto uses.
package unnamed;

public final class qo {
    /** The ordinal of a dispatch method from its code, the ordinal plus one. */
    public static int w(int methodToInvoke) {
        return methodToInvoke - 1;
    }
}
