package unnamed;

import java.util.WeakHashMap;

/**
 * What the app's view helpers have attached to views, held weakly so a view that goes away
 * takes its entry with it.
 */
public final class ViewCompatTags {
    /** Each view's insets listener, set by WindowInsetsHelper. */
    public static final WeakHashMap<android.view.View, InsetsListener> viewMap = new WeakHashMap<>();

    private ViewCompatTags() {
    }
}
