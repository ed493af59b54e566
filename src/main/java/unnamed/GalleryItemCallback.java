package unnamed;

import com.studio.wahgames.DetailsActivity;

/**
 * The details screen behind its gallery and related-games rows.
 */
public final class GalleryItemCallback {
    public final DetailsActivity activity;

    public GalleryItemCallback(DetailsActivity activity) {
        this.activity = activity;
    }
}
