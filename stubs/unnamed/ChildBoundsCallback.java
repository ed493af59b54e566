// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use: a view bounds check's callback.
package unnamed;

import android.view.View;

public interface ChildBoundsCallback {
    int getFirstVisible();

    View getChildAt(int i);

    int getDecoratedEnd(View view);

    int getDecoratedStart(View view);

    int getEndOffset();
}
