// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper use.
package unnamed;

import android.view.WindowInsets;

/** Before API 29: replaces the system window insets on a copy of the platform insets. */
public class InsetsBuilderBase extends InsetsBuilder {
    private WindowInsets insets;

    public InsetsBuilderBase(WindowInsetsData insets) {
        this.insets = insets.toPlatform();
    }

    @Override
    public void setSystemWindowInsets(EdgeInsets edges) {
        if (insets != null) {
            insets = insets.replaceSystemWindowInsets(edges.left, edges.top, edges.right, edges.bottom);
        }
    }

    @Override
    public WindowInsetsData build() {
        return new WindowInsetsData(insets);
    }
}
