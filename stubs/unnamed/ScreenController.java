// Compile-time stand-in for a library type that the leftover SwitchingClickListener uses: the state of a screen and its activity.
package unnamed;

import android.app.Activity;

public class ScreenController {
    public int state;
    public Activity activity;
}
