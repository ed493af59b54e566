package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.studio.wahgames.models.SavedGame;

import java.io.File;

/**
 * Play: opens the game's file in its emulator app. A missing file, or an emulator that is not
 * installed (whose download link then opens), is told in a toast.
 */
public final class GameLauncher {
    private GameLauncher() {
    }

    public static void launch(Activity activity, SavedGame game) {
        File file = TextUtils.isEmpty(game.filePath) ? null : new File(game.filePath);
        if (file == null || !file.isFile()) {
            Config.showToast(activity, "Game file is missing. Download it again.");
            return;
        }
        String emulator = Config.orDefault(game.emulatorName, "the emulator");
        String packageName = game.emulatorPackageName == null ? "" : game.emulatorPackageName.trim();
        if (!isInstalled(activity, packageName)) {
            Config.showToast(activity, "Install " + emulator + " to play this game");
            Config.openUrl(activity, game.emulatorDownloadUrl);
            return;
        }
        Intent open = new Intent(Intent.ACTION_VIEW);
        open.setPackage(packageName);
        open.setDataAndType(fileUri(activity, file), "application/octet-stream");
        open.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(open);
        } catch (ActivityNotFoundException e) {
            // The emulator opens no files from outside: start it, and the player picks the game.
            Intent start = activity.getPackageManager().getLaunchIntentForPackage(packageName);
            if (start == null) {
                Config.showToast(activity, emulator + " could not be opened");
                return;
            }
            activity.startActivity(start);
            Config.showToast(activity, "Open " + file.getName() + " from " + file.getParent());
        }
    }

    public static boolean isInstalled(Activity activity, String packageName) {
        if (packageName.isEmpty()) {
            return false;
        }
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A content URI from the app's file provider, which other apps are allowed to read.
     */
    public static Uri fileUri(Activity activity, File file) {
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }
}
