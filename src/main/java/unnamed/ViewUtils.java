package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Touch feedback and accessibility for the app's buttons; classify serves a library leftover.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * A clickable view is focusable and announced as a button, with its text or content
     * description as its label.
     */
    public static void makeAccessible(View view) {
        if (view == null) {
            return;
        }
        view.setFocusable(true);
        view.setClickable(true);
        view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, android.view.accessibility.AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(android.widget.Button.class.getName());
            }
        });
    }

    /**
     * Every clickable child of the group becomes accessible.
     */
    public static void makeAccessibleGroup(View view) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.isClickable()) {
                makeAccessible(child);
            }
        }
    }

    /**
     * The view shrinks slightly while pressed.
     */
    public static void applyPressEffect(View view) {
        if (view == null) {
            return;
        }
        view.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(80L).start();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                v.animate().scaleX(1f).scaleY(1f).setDuration(80L).start();
            }
            return false;
        });
    }

    public static void styleButton(View view) {
        makeAccessible(view);
        applyPressEffect(view);
    }

    /**
     * An error's message and code: 2 for I/O (network), 1 for a bad argument, else 0 (internal).
     */
    public static ErrorInfo classify(Throwable error) {
        int code = error instanceof java.io.IOException ? 2 : error instanceof IllegalArgumentException ? 1 : 0;
        return new ErrorInfo(String.valueOf(error.getMessage()), code);
    }
}
