// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use.
package unnamed;

public final class d40 {
    private d40() {
    }

    public static String l(StringBuilder builder, String first, int second, String third, int fourth) {
        return builder.append(first).append(second).append(third).append(fourth).toString();
    }
}
