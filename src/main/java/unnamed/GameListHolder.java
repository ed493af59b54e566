package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.studio.wahgames.R;

/**
 * One game card of the main screen's list: image, title, rating and premium badge. A tap opens the
 * game through the screen that listener holds (ClickActionListener action 2).
 */
public final class GameListHolder extends RecyclerView.ViewHolder {
    public final NavSelectionHandler listener;
    public final ImageView image;
    public final TextView title;
    public final TextView rating;
    public final TextView premiumBadge;

    public GameListHolder(View itemView, NavSelectionHandler listener) {
        super(itemView);
        this.listener = listener;
        this.image = itemView.findViewById(R.id.game_image);
        this.title = itemView.findViewById(R.id.game_title);
        this.rating = itemView.findViewById(R.id.game_rating);
        this.premiumBadge = itemView.findViewById(R.id.game_premium);
    }
}
