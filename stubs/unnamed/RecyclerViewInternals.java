// Compile-time stand-in for the RecyclerView internals that the leftover item-animation roles of ServiceWrapper use.
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The list state that the item-animation callbacks touch: the item animator (L), the recycler's
 * scrap (c), the views kept while they animate out (f) and the start of pending animations (T).
 */
public class RecyclerViewInternals {
    public ListItemAnimator L;
    public final Recycler c = new Recycler();
    public final ArrayList<View> animatingViews = new ArrayList<>();

    /** Keeps the holder's view while it animates. */
    public void f(RecyclerView.ViewHolder holder) {
        if (!animatingViews.contains(holder.itemView)) {
            animatingViews.add(holder.itemView);
        }
    }

    /** Starts the animations queued on the item animator. */
    public void T() {
        if (L != null) {
            L.runPendingAnimations();
        }
    }

    public static final class Recycler {
        public final ArrayList<RecyclerView.ViewHolder> scrap = new ArrayList<>();

        /** Takes the holder out of the scrap. */
        public void l(RecyclerView.ViewHolder holder) {
            scrap.remove(holder);
        }
    }
}
