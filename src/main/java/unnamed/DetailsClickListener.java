/*
 * One click handler shared by many controls of the details screen. The action number fixed at
 * construction picks a branch that shares, downloads, pauses or cancels, toggles the favorite,
 * opens videos or settings, expands the description, closes the screen or shows an info dialog.
 * Each branch calls back into DetailsActivity, reading its game, database and view fields
 * directly. The branches that read activity.game check it for null first and then do nothing.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.studio.wahgames.DetailsActivity;
import com.studio.wahgames.SettingsActivity;
import com.studio.wahgames.api.ApiClient;
import com.studio.wahgames.models.SavedGame;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class DetailsClickListener implements View.OnClickListener {

    public final DetailsActivity activity;
    public final int action;

    /**
     * action selects the branch in onClick; values outside 0 to 14 show the info dialog.
     */
    public DetailsClickListener(DetailsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                if (activity.game != null) {
                    // Without a stored game URL, the shared link falls back to a search address
                    // built from the game id.
                    String url = activity.game.gameUrl != null ? activity.game.gameUrl :
                                "https://arcade.example/games.php?search=" + activity.game.id;
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, activity.game.displayTitle());
                    intent.putExtra(Intent.EXTRA_TEXT, activity.game.displayTitle() + "\n" + url);
                    activity.startActivity(Intent.createChooser(intent, "Share game"));
                }
                break;
            }
            case 1: {
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                break;
            }
            case 2: {
                if (activity.settings == null) {
                    // Settings are not loaded yet, so they are fetched asynchronously. The
                    // response goes to a DispatchHolder built with 7 and this activity rather than
                    // opening the dialog now.
                    ApiClient.get().getAppSettings()
                        .enqueue(new DispatchHolder(7, activity));
                } else {
                    activity.showSocialDialog();
                }
                break;
            }
            case 3:
                activity.onDownloadClicked();
                break;
            case 4: {
                if (activity.game != null) {
                    // Looks up the saved download record by game id; with no record, nothing is
                    // paused.
                    SavedGame saved = ((GameDatabase) activity.downloadManager.database).findSavedGame(activity.game.id);
                    if (saved != null) {
                        activity.downloadManager.pauseGame(saved);
                    }
                }
                break;
            }
            case 5:
                activity.onDownloadClicked();
                break;
            case 6: {
                String video = activity.getHowToPlayUrl();
                // An empty how-to URL means there is no video, so nothing opens.
                if (!video.isEmpty()) {
                    activity.openVideoUrl(video);
                }
                break;
            }
            case 7:
                activity.cancelDownload();
                break;
            case 8:
                Config.showToast(activity, "Download already running");
                break;
            case 9:
                activity.cancelDownload();
                break;
            case 10: {
                if (activity.game == null) break;
                GameDatabase db = activity.database;
                // Toggles membership: a matching id is removed, otherwise the game is inserted at
                // the front, and the whole list is written back either way. Example: favorites [5,
                // 9] with game 9 leave [5] and clear loved; game 3 gives [3, 5, 9].
                List<SavedGame> favs = db.getGames("favorites");
                boolean added = true;
                Iterator<SavedGame> it = favs.iterator();
                while (it.hasNext()) {
                    SavedGame fav = it.next();
                    if (fav.id == activity.game.id) { it.remove(); added = false; break; }
                }
                if (added) favs.add(0, SavedGame.from(activity.game));
                db.saveList("favorites", favs);
                activity.game.loved = added;
                activity.updateFavoriteIcon();
                Config.showToast(activity, added ? "Added to favorites" : "Removed from favorites");
                break;
            }
            case 11: {
                if (activity.game != null) activity.openVideoUrl(activity.game.videoUrl);
                break;
            }
            case 12: {
                // Expanded shows every line with no ellipsis; collapsed shows three lines ending
                // in an ellipsis. The toggle label flips to match.
                activity.descriptionExpanded = !activity.descriptionExpanded;
                if (activity.descriptionExpanded) {
                    activity.descriptionText.setMaxLines(Integer.MAX_VALUE);
                    activity.descriptionText.setEllipsize(null);
                    activity.descriptionToggle.setText("See Less");
                } else {
                    activity.descriptionText.setMaxLines(3);
                    activity.descriptionText.setEllipsize(TextUtils.TruncateAt.END);
                    activity.descriptionToggle.setText("See More");
                }
                break;
            }
            case 13:
                activity.finish();
                break;
            case 14:
                activity.finish();
                break;
            default: {
                if (activity.game == null) break;
                String platform = activity.getEmulatorName();
                String platformLabel = platform != null && !platform.trim().isEmpty()
                    ? platform.trim().toUpperCase(Locale.US) : "GAME";
                StringBuilder message = new StringBuilder();
                message.append("Platform: ").append(platformLabel).append('\n');
                message.append("Region: ")
                    .append(Config.orDefault(activity.game.region, "")).append('\n');
                message.append("Year: ")
                    .append(Config.orDefault(activity.game.year, "")).append('\n');
                message.append("Size: ")
                    .append(Config.orDefault(activity.game.size, "")).append('\n');
                // Prefers the download total when positive: totalDownloads 0 and views 1200 show
                // formatCount(1200).
                int infoViews = activity.game.totalDownloads > 0 ? activity.game.totalDownloads : activity.game.views;
                message.append("Views: ").append(DetailsActivity.formatCount(infoViews));
                AlertDialog.Builder infoDialog = new AlertDialog.Builder(activity);
                infoDialog.setTitle(activity.game.displayTitle());
                infoDialog.setMessage(message.toString());
                infoDialog.setPositiveButton("Close", null);
                infoDialog.create().show();
                break;
            }
        }
    }

}
