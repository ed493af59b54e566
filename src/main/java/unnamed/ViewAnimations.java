package unnamed;

import android.view.View;

/**
 * The small view animations of the details screen.
 */
public final class ViewAnimations {
    private ViewAnimations() {
    }

    /**
     * Stops any animation on the view and puts it back at full opacity and size.
     */
    public static void resetAnimation(View view) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.clearAnimation();
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
    }

    /**
     * Shows the view and fades it in from transparent.
     */
    public static void fadeIn(View view) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(250L).start();
    }
}
