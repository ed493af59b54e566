/*
 * One adapter class for five row kinds; the constructor overload fixes the kind in rows. That kind
 * picks the layout in onCreateViewHolder and the cast and binding in onBindViewHolder. The
 * callback is passed as an Object to each holder and to the click listeners. The class has no
 * method that fills items, so callers change items and notify the adapter themselves.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.studio.wahgames.R;
import com.studio.wahgames.models.GameImage;
import com.studio.wahgames.models.GameListItem;
import com.studio.wahgames.models.SavedGame;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The app's list adapter; the constructor's row callback picks the rows: gallery images and
 * related games (GalleryItemCallback), favorites (ItemActionHandler), download records
 * (TypedCallbackHolder) and storage folders (StorageHolder).
 */
public final class GameListAdapter extends RecyclerView.Adapter<DetailsHolder> {
    private static final int GALLERY = 0;
    private static final int RELATED = 1;
    private static final int FAVORITES = 2;
    private static final int DOWNLOADS = 3;
    private static final int STORAGE = 4;

    /**
     * A raw list whose elements must match the kind: GameImage for gallery rows, GameListItem for
     * related rows, SavedGame for favorites and downloads, and StorageItem for storage rows. Any
     * other element fails its cast when bound.
     */
    public final ArrayList items = new ArrayList();
    public final Object callback;
    private final int rows;

    public GameListAdapter(GalleryItemCallback callback) {
        this(callback, GALLERY);
    }

    /**
     * The byte value is ignored; only this overload separates related-games rows from gallery
     * rows, since both take a GalleryItemCallback.
     */
    public GameListAdapter(GalleryItemCallback callback, byte related) {
        this(callback, RELATED);
    }

    public GameListAdapter(ItemActionHandler callback) {
        this(callback, FAVORITES);
    }

    public GameListAdapter(TypedCallbackHolder callback) {
        this(callback, DOWNLOADS);
    }

    public GameListAdapter(StorageHolder callback) {
        this(callback, STORAGE);
    }

    private GameListAdapter(Object callback, int rows) {
        this.callback = callback;
        this.rows = rows;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public DetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Favorites and related games share item_game_row; each other kind has its own layout.
        int layout = rows == GALLERY ? R.layout.item_gallery_image
                : rows == DOWNLOADS ? R.layout.item_download
                : rows == STORAGE ? R.layout.item_storage_game
                : R.layout.item_game_row;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new DetailsHolder(view, callback);
    }

    @Override
    public void onBindViewHolder(DetailsHolder row, int position) {
        Object item = items.get(position);
        // STORAGE has no case of its own and is handled by default, as would be any value the
        // constructors never set.
        switch (rows) {
            case GALLERY: {
                GameImage image = (GameImage) item;
                loadImage(row, image.displayUrl());
                row.itemView.setOnClickListener(new ClickActionListener(row, 5, image));
                return;
            }
            case RELATED: {
                GameListItem game = (GameListItem) item;
                bindGame(row, game);
                row.itemView.setOnClickListener(new ClickActionListener(row, 4, game));
                return;
            }
            case FAVORITES: {
                SavedGame game = (SavedGame) item;
                bindGame(row, game);
                // The cast holds because only the ItemActionHandler constructor sets FAVORITES.
                row.itemView.setOnClickListener(v -> ((ItemActionHandler) callback).onItemClick(game));
                return;
            }
            case DOWNLOADS: {
                SavedGame game = (SavedGame) item;
                row.title.setText(game.displayTitle());
                loadImage(row, game.displayImageUrl());
                row.progress.setProgress(game.progress);
                // The status text, then the progress: progress 45 shows the status followed by " -
                // 45%".
                row.status.setText(String.format(Locale.US, "%s - %d%%", game.status, game.progress));
                boolean completed = game.isCompleted();
                // A completed record shows only the primary button; any other record shows only
                // the secondary one.
                row.primaryButton.setVisibility(completed ? View.VISIBLE : View.GONE);
                row.secondaryButton.setVisibility(completed ? View.GONE : View.VISIBLE);
                // The label is Resume for a paused, failed or extraction-failed record, and Pause
                // otherwise.
                row.secondaryButton.setText(game.isPaused() || SavedGame.STATUS_FAILED.equals(game.status)
                        || SavedGame.STATUS_EXTRACTION_FAILED.equals(game.status) ? R.string.action_resume : R.string.action_pause);
                // Codes 0, 1 and 2 tell the primary, secondary and delete buttons apart. New
                // listeners are made on each bind because the record behind the row changes when
                // it is reused.
                row.primaryButton.setOnClickListener(new DownloadActionListener(this, game, 0));
                row.secondaryButton.setOnClickListener(new DownloadActionListener(this, game, 1));
                row.deleteButton.setOnClickListener(new DownloadActionListener(this, game, 2));
                return;
            }
            default: {
                StorageItem storageItem = (StorageItem) item;
                row.title.setText(storageItem.title);
                row.subtitle.setText(storageItem.sizeText);
                loadImage(row, storageItem.imageUrl);
                row.deleteButton.setOnClickListener(new ClickActionListener(row, 6, storageItem));
                return;
            }
        }
    }

    private static void bindGame(DetailsHolder row, GameListItem game) {
        row.title.setText(game.displayTitle());
        // The same one-decimal, point-separated format as the main screen's cards, with an empty
        // text for no rating.
        row.subtitle.setText(game.averageRating == null ? "" : String.format(Locale.US, "%.1f", game.averageRating));
        loadImage(row, game.displayImageUrl());
    }

    private static void loadImage(DetailsHolder row, String url) {
        // Skips loading when the row has no image view.
        if (row.image != null) {
            Glide.with(row.image).load(url).into(row.image);
        }
    }
}
