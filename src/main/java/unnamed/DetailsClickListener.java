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

    public DetailsClickListener(DetailsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        DetailsActivity a = this.activity;
        switch (action) {
            case 0: {
                if (a.game != null) {
                    String url = a.game.gameUrl != null ? a.game.gameUrl :
                                "https://arcade.example/games.php?search=" + a.game.id;
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, a.game.displayTitle());
                    i.putExtra(Intent.EXTRA_TEXT, a.game.displayTitle() + "\n" + url);
                    a.startActivity(Intent.createChooser(i, "Share game"));
                }
                break;
            }
            case 1: {
                a.startActivity(new Intent(a, SettingsActivity.class));
                break;
            }
            case 2: {
                if (a.settings == null) {
                    ApiClient.get().getAppSettings()
                        .enqueue(new DispatchHolder(7, a));
                } else {
                    a.showSocialDialog();
                }
                break;
            }
            case 3:
                a.onDownloadClicked();
                break;
            case 4: {
                if (a.game != null) {
                    SavedGame saved = ((GameDatabase) a.downloadManager.database).findSavedGame(a.game.id);
                    if (saved != null) {
                        a.downloadManager.pauseGame(saved);
                    }
                }
                break;
            }
            case 5:
                a.onDownloadClicked();
                break;
            case 6: {
                String video = a.getHowToPlayUrl();
                if (!video.isEmpty()) {
                    a.openVideoUrl(video);
                }
                break;
            }
            case 7:
                a.cancelDownload();
                break;
            case 8:
                Config.showToast(a, "Download already running");
                break;
            case 9:
                a.cancelDownload();
                break;
            case 10: {
                if (a.game == null) break;
                GameDatabase db = a.database;
                List<SavedGame> favs = db.getGames("favorites");
                boolean added = true;
                Iterator<SavedGame> it = favs.iterator();
                while (it.hasNext()) {
                    SavedGame fav = it.next();
                    if (fav.id == a.game.id) { it.remove(); added = false; break; }
                }
                if (added) favs.add(0, SavedGame.from(a.game));
                db.saveList("favorites", favs);
                a.game.loved = added;
                a.updateFavoriteIcon();
                Config.showToast(a, added ? "Added to favorites" : "Removed from favorites");
                break;
            }
            case 11: {
                if (a.game != null) a.openVideoUrl(a.game.videoUrl);
                break;
            }
            case 12: {
                a.descriptionExpanded = !a.descriptionExpanded;
                if (a.descriptionExpanded) {
                    a.descriptionText.setMaxLines(Integer.MAX_VALUE);
                    a.descriptionText.setEllipsize(null);
                    a.descriptionToggle.setText("See Less");
                } else {
                    a.descriptionText.setMaxLines(3);
                    a.descriptionText.setEllipsize(TextUtils.TruncateAt.END);
                    a.descriptionToggle.setText("See More");
                }
                break;
            }
            case 13:
                a.finish();
                break;
            case 14:
                a.finish();
                break;
            default: {
                if (a.game == null) break;
                String platform = a.getEmulatorName();
                String platformLabel = platform != null && !platform.trim().isEmpty()
                    ? platform.trim().toUpperCase(Locale.US) : "GAME";
                StringBuilder message = new StringBuilder();
                message.append("Platform: ").append(platformLabel).append('\n');
                message.append("Region: ")
                    .append(Config.orDefault(a.game.region, "")).append('\n');
                message.append("Year: ")
                    .append(Config.orDefault(a.game.year, "")).append('\n');
                message.append("Size: ")
                    .append(Config.orDefault(a.game.size, "")).append('\n');
                int infoViews = a.game.totalDownloads > 0 ? a.game.totalDownloads : a.game.views;
                message.append("Views: ").append(DetailsActivity.formatCount(infoViews));
                AlertDialog.Builder infoDialog = new AlertDialog.Builder(a);
                infoDialog.setTitle(a.game.displayTitle());
                infoDialog.setMessage(message.toString());
                infoDialog.setPositiveButton("Close", null);
                infoDialog.create().show();
                break;
            }
        }
    }

}
