/*
 * Acts on a saved-game row tap according to kind. Kind 10 casts owner to the favorites screen and
 * starts the details screen with the game's id under "game_id"; any other kind returns without
 * doing anything.
 */
package unnamed;

import android.content.Intent;

import com.studio.wahgames.DetailsActivity;
import com.studio.wahgames.FavoritesActivity;
import com.studio.wahgames.models.SavedGame;

/**
 * Row taps by kind. Kind 10: a favorite opens its game's details.
 */
public final class ItemActionHandler {
    public final int kind;
    /**
     * Must be a FavoritesActivity when kind is 10, or the tap throws a ClassCastException.
     */
    public final Object owner;

    public ItemActionHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public void onItemClick(SavedGame game) {
        switch (kind) {
            case 10: {
                FavoritesActivity activity = (FavoritesActivity) owner;
                Intent intent = new Intent(activity, DetailsActivity.class);
                intent.putExtra("game_id", game.id);
                activity.startActivity(intent);
                return;
            }
            default:
                return;
        }
    }
}
