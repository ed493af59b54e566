// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper use.
package unnamed;

public abstract class InsetsBuilder {
    public abstract void setSystemWindowInsets(EdgeInsets insets);

    public abstract WindowInsetsData build();
}
