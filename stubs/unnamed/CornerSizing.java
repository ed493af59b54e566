// Compile-time stand-in for a library type that the leftover PercentCornerSize uses: Material's CornerSize.
package unnamed;

import com.google.android.material.shape.CornerSize;

public interface CornerSizing extends CornerSize {
}
