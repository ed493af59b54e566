// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use: a view bounds check's callback (a layout manager's parent and child edges).
package unnamed;

import android.view.View;

public interface ChildBoundsCallback {
    int getParentStart();

    View getChildAt(int i);

    int getDecoratedEnd(View view);

    int getDecoratedStart(View view);

    int getParentEnd();
}
