// Compile-time stand-in for a library type that the leftover ConfigLogTask uses.
package unnamed;

public final class Lengths {
    public static int sum(int a, int b, int c, int d) {
        return a + b + c + d;
    }
}
