// Compile-time stand-in for a library type that the leftover roles of ServiceWrapper use.
package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.lang.reflect.Method;

public final class ViewReflection {
    /** View's hidden computeFitSystemWindows(Rect, Rect), or null where the runtime lacks it. */
    public static final Method computeFitSystemWindows = findComputeFitSystemWindows();

    private ViewReflection() {
    }

    private static Method findComputeFitSystemWindows() {
        try {
            Method method = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException | RuntimeException e) {
            return null;
        }
    }
}
