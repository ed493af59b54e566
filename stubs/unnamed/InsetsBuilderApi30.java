// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper use.
package unnamed;

/** API 30+: the same platform builder as API 29. */
public class InsetsBuilderApi30 extends InsetsBuilderApi29 {
    public InsetsBuilderApi30(WindowInsetsData insets) {
        super(insets);
    }
}
