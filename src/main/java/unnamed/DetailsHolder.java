/*
 * Caches one recycler row's views, looked up by id once when the holder is created, so each bind
 * reuses them instead of searching again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.studio.wahgames.R;

/**
 * A row of GameListAdapter; callback is the adapter's row callback. Views a row layout lacks are
 * null.
 */
public final class DetailsHolder extends RecyclerView.ViewHolder {
    /**
     * Typed as Object, so code that uses it has to cast it to the callback type it expects.
     */
    public final Object callback;
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;
    public final TextView status;
    public final ProgressBar progress;
    public final TextView primaryButton;
    public final TextView secondaryButton;
    public final TextView deleteButton;

    public DetailsHolder(View itemView, Object callback) {
        super(itemView);
        this.callback = callback;
        // Each lookup searches only this row's itemView, so views in other rows or layouts are
        // never picked up here.
        image = itemView.findViewById(R.id.row_image);
        title = itemView.findViewById(R.id.row_title);
        subtitle = itemView.findViewById(R.id.row_subtitle);
        status = itemView.findViewById(R.id.row_status);
        progress = itemView.findViewById(R.id.row_progress);
        primaryButton = itemView.findViewById(R.id.row_button_primary);
        secondaryButton = itemView.findViewById(R.id.row_button_secondary);
        deleteButton = itemView.findViewById(R.id.row_button_delete);
    }
}
