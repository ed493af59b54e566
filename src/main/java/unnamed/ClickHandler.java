package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * The back button of the About (kind 0) and Favorites (kind 1) screens: closes the screen.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public ClickHandler(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
