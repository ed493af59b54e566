// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: ties a view to a measurement session.
package unnamed;

import android.view.View;

public interface ViewTracker {
    void attach(View view, TrackedSession session);
}
