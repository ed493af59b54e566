// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper use.
package unnamed;

import android.view.WindowInsets;

/** Builds on the platform WindowInsets.Builder (API 29+). */
public class InsetsBuilderApi29 extends InsetsBuilder {
    private final WindowInsets.Builder builder;

    public InsetsBuilderApi29(WindowInsetsData insets) {
        WindowInsets platform = insets.toPlatform();
        builder = platform != null ? new WindowInsets.Builder(platform) : new WindowInsets.Builder();
    }

    @Override
    public void setSystemWindowInsets(EdgeInsets insets) {
        builder.setSystemWindowInsets(insets.toPlatform());
    }

    @Override
    public WindowInsetsData build() {
        return new WindowInsetsData(builder.build());
    }
}
