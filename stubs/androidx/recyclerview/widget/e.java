// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use: a RecyclerView layout manager.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class e extends RecyclerView.LayoutManager {
    /** The width. */
    public int n;

    public int A() {
        return getPaddingLeft();
    }

    public int B() {
        return getPaddingRight();
    }

    public View u(int index) {
        return getChildAt(index);
    }
}
