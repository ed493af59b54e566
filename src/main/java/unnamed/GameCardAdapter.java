/*
 * Feeds a card list from items. setItems swaps the whole list and redraws it, while addItems
 * appends a page and reports only the inserted range, so existing cards are not rebound. Each
 * holder gets the screen's listener when it is created. Each bind fills the title, rating, premium
 * badge and image, and attaches a new click listener that carries the bound game.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.studio.wahgames.R;
import com.studio.wahgames.models.GameListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The main screen's game list: a card per game (home, search and favorites tabs).
 */
public final class GameCardAdapter extends RecyclerView.Adapter<GameListHolder> {
    public final NavSelectionHandler listener;
    public final ArrayList<GameListItem> items = new ArrayList<>();

    public GameCardAdapter(NavSelectionHandler listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list; null empties it.
     */
    public void setItems(List<? extends GameListItem> games) {
        items.clear();
        if (games != null) {
            items.addAll(games);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a further page.
     */
    public void addItems(List<? extends GameListItem> games) {
        // Taken before the append: with 20 cards and a page of 10, the inserted range is 20 to 29.
        // Unlike setItems, a null page throws here.
        int start = items.size();
        items.addAll(games);
        notifyItemRangeInserted(start, games.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public GameListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_card, parent, false);
        return new GameListHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(GameListHolder holder, int position) {
        GameListItem game = items.get(position);
        holder.title.setText(game.displayTitle());
        Float rating = game.averageRating;
        // A null rating shows an empty text; otherwise there is one decimal with a point, so 3.76
        // gives "3.8".
        holder.rating.setText(rating == null ? "" : String.format(Locale.US, "%.1f", rating));
        // Set both ways, because a reused card may still show the badge from an earlier game.
        holder.premiumBadge.setVisibility(game.premium ? View.VISIBLE : View.GONE);
        Glide.with(holder.image).load(game.displayImageUrl()).placeholder(R.drawable.ic_image_placeholder).into(holder.image);
        // Replaced on each bind because the game behind this card changes when the view is reused.
        holder.itemView.setOnClickListener(new ClickActionListener(holder, 2, game));
    }
}
