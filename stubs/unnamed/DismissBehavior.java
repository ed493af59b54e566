// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use: a swipe-to-dismiss behavior.
package unnamed;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

public class DismissBehavior<V extends View> extends SwipeDismissBehavior<V> {
    /** The swipe direction last set. */
    public int c = SWIPE_DIRECTION_ANY;

    @Override
    public void setSwipeDirection(int direction) {
        super.setSwipeDirection(direction);
        c = direction;
    }

    public boolean r(View view) {
        return canSwipeDismissView(view);
    }
}
