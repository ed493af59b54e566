/*
 * Shows the games the user downloaded that actually exist in a user-chosen storage folder, along
 * with device storage usage. onCreate restores a saved tree Uri from preferences and shows the
 * games view only while a persisted read and write grant still matches it; otherwise the folder
 * selector is shown. openFolderPicker launches the system tree picker, and onActivityResult
 * persists the grant and Uri and then calls reloadGames. reloadGames walks two folder levels
 * (console, then game) and matches each sanitized name pair against the database's "downloads"
 * games. The static helpers work on MultiRoleTask wrappers whose primary is this activity and
 * whose secondary is a document Uri.
 */
package com.studio.wahgames;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.UriPermission;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.studio.wahgames.models.SavedGame;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.ClickListener;
import unnamed.Config;
import unnamed.DocumentsHelper;
import unnamed.GameDatabase;
import unnamed.GameListAdapter;
import unnamed.MultiRoleTask;
import unnamed.StorageHolder;
import unnamed.StorageItem;
import unnamed.StorageItemComparator;
import unnamed.ViewUtils;

public class StorageActivity extends BaseActivity {
    public static final int STATE_DEFAULT = 0;
    private static final int REQUEST_PICK_FOLDER = 1001;
    private static final String PREFS_NAME = "StoragePrefs";
    /**
     * Preference key for the tree Uri string; onActivityResult writes it and onCreate reads it
     * back.
     */
    private static final String KEY_FOLDER_URI = "agames_folder_uri";

    public View folderSelectorLayout;
    public View gamesLayout;
    public ImageButton changeFolderButton;
    public TextView usedStorageText;
    public TextView availableStorageText;
    public TextView gamesCountText;
    public ProgressBar storageProgressBar;
    public GameListAdapter gamesAdapter;
    /**
     * Stays null until a tree is restored or picked; while null, reloadGames lists nothing but
     * still refreshes the storage figures.
     */
    public Uri folderUri;
    public GameDatabase gameRepository;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storage_clone);
        gameRepository = new GameDatabase(this, 12);
        folderSelectorLayout = findViewById(R.id.layout_folder_selector);
        gamesLayout = findViewById(R.id.layout_games_content);
        changeFolderButton = findViewById(R.id.button_change_folder);
        usedStorageText = findViewById(R.id.text_storage_used_total);
        availableStorageText = findViewById(R.id.text_storage_available);
        gamesCountText = findViewById(R.id.text_games_count_size);
        storageProgressBar = findViewById(R.id.progress_storage);
        RecyclerView recyclerGames = findViewById(R.id.recycler_games);
        recyclerGames.setLayoutManager(new LinearLayoutManager(this));
        gamesAdapter = new GameListAdapter(new StorageHolder(7, this));
        recyclerGames.setAdapter(gamesAdapter);
        findViewById(R.id.button_back).setOnClickListener(new ClickListener(this, 0));
        findViewById(R.id.button_select_folder).setOnClickListener(new ClickListener(this, 1));
        changeFolderButton.setOnClickListener(new ClickListener(this, 2));
        ViewUtils.styleButton(findViewById(R.id.button_back));
        ViewUtils.styleButton(findViewById(R.id.button_select_folder));
        ViewUtils.styleButton(changeFolderButton);
        String savedUri = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getString(KEY_FOLDER_URI, null);
        if (savedUri != null && !savedUri.trim().isEmpty()) {
            folderUri = Uri.parse(savedUri);
            // A saved string is not enough, because the grant can be gone; the persisted list must
            // hold this exact Uri with both read and write.
            for (UriPermission p : getContentResolver().getPersistedUriPermissions()) {
                if (p.getUri().equals(folderUri) && p.isReadPermission() && p.isWritePermission()) {
                    folderSelectorLayout.setVisibility(View.GONE);
                    gamesLayout.setVisibility(View.VISIBLE);
                    changeFolderButton.setVisibility(View.VISIBLE);
                    reloadGames();
                    // Returning here skips the fallback below that shows the selector.
                    return;
                }
            }
            // Reached when a Uri was saved but no matching grant with both read and write remains.
            folderSelectorLayout.setVisibility(View.VISIBLE);
            gamesLayout.setVisibility(View.GONE);
            changeFolderButton.setVisibility(View.GONE);
        } else {
            folderSelectorLayout.setVisibility(View.VISIBLE);
            gamesLayout.setVisibility(View.GONE);
            changeFolderButton.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the Download/WahGames folder before launching the picker so the initial location can
     * exist; any failure is swallowed because the picker works without it.
     */
    public final void openFolderPicker() {
        try {
            File defaultDownloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File agamesDir = new File(defaultDownloadsDir, "WahGames");
            if (!agamesDir.exists()) {
                boolean ignored = agamesDir.mkdirs();
            }
        } catch (Exception ignored) {
        }
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        // Only a starting hint for the picker; the user may choose any tree, and reloadGames works
        // with whatever Uri comes back.
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ADownload%2FWahGames");
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_PICK_FOLDER);
        } catch (ActivityNotFoundException e) {
            Config.showToast(this, "No file manager found on this device to select a folder.");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other requests, cancellations and empty results leave the current folder and
        // views unchanged.
        if (requestCode != REQUEST_PICK_FOLDER || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        folderUri = uri;
        try {
            ContentResolver resolver = getContentResolver();
            // takePersistableUriPermission accepts only the read and write flags, so the
            // persistable and prefix flags used for the request are left out here.
            int takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
            resolver.takePersistableUriPermission(uri, takeFlags);
            // The Uri is saved only after the grant succeeds; on SecurityException folderUri still
            // holds the pick for this session but nothing is stored for the next onCreate.
            getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit().putString(KEY_FOLDER_URI, uri.toString()).apply();
            folderSelectorLayout.setVisibility(View.GONE);
            gamesLayout.setVisibility(View.VISIBLE);
            changeFolderButton.setVisibility(View.VISIBLE);
            reloadGames();
        } catch (SecurityException e) {
            Config.showToast(this, "Folder permission was not granted.");
        }
    }

    /**
     * Builds the list by matching folders on storage to database records: a game appears only if
     * its folder exists, has a size above zero and maps to a known download.
     */
    public final void reloadGames() {
        List<StorageItem> loadedGames = new ArrayList<>();
        MultiRoleTask root = null;
        if (folderUri != null) {
            String docId = DocumentsContract.getTreeDocumentId(folderUri);
            // A picked tree Uri carries only a tree id, but a Uri that already names a document
            // uses that document's own id as the root.
            if (DocumentsContract.isDocumentUri(this, folderUri)) {
                docId = DocumentsContract.getDocumentId(folderUri);
            }
            Uri rootDocUri = DocumentsContract.buildDocumentUriUsingTree(folderUri, docId);
            root = new MultiRoleTask(this, 11, rootDocUri);
        }
        HashMap<String, SavedGame> knownGames = new HashMap<>();
        // knownGames is keyed "console/title" using the same sanitizer as the folder walk, so both
        // sides agree on characters such as ':'.
        for (SavedGame game : gameRepository.getGames("downloads")) {
            String consolePath;
            if (game.emulatorName != null && !game.emulatorName.trim().isEmpty()) {
                consolePath = game.emulatorName;
            } else {
                // Without an emulator name, the console is guessed from the title and download link
                String searchText = ((game.title != null ? game.title : "") + " " + (game.downloadUrl != null ? game.downloadUrl : "")).toLowerCase(Locale.US);
                // For example, the title "God of War II PS2" lowercases to contain "ps2" and maps
                // to "ps2"; a title with none of the three markers maps to "psp".
                consolePath = !searchText.contains("ps2") && !searchText.contains("playstation 2") && !searchText.contains("aethersx2") ? "psp" : "ps2";
            }
            String safeConsole = sanitizeFileName(consolePath);
            String safeTitle = sanitizeFileName(game.displayTitle());
            // If two games produce the same key, the later one replaces the earlier.
            knownGames.put(safeConsole + "/" + safeTitle, game);
        }
        long totalUsed = 0;
        // Expected layout is root/console/game; files at either of the first two levels are
        // skipped.
        if (root != null && root.documentExists()) {
            for (MultiRoleTask consoleDoc : root.listChildDocuments()) {
                if (!"vnd.android.document/directory".equals(DocumentsHelper.queryString((StorageActivity) consoleDoc.primary, (Uri) consoleDoc.secondary, "mime_type"))) {
                    continue;
                }
                String consoleFolderName = DocumentsHelper.queryString((StorageActivity) consoleDoc.primary, (Uri) consoleDoc.secondary, "_display_name");
                for (MultiRoleTask gameDoc : consoleDoc.listChildDocuments()) {
                    if (!"vnd.android.document/directory".equals(DocumentsHelper.queryString((StorageActivity) gameDoc.primary, (Uri) gameDoc.secondary, "mime_type"))) {
                        continue;
                    }
                    long size = getDocumentSize(gameDoc);
                    // Game folders that measure zero bytes, such as empty ones, are not listed.
                    if (size <= 0) {
                        continue;
                    }
                    String gameFolderName = DocumentsHelper.queryString((StorageActivity) gameDoc.primary, (Uri) gameDoc.secondary, "_display_name");
                    String key = sanitizeFileName(consoleFolderName) + "/" + sanitizeFileName(gameFolderName);
                    SavedGame game = knownGames.get(key);
                    // Folders with no matching download are ignored and add nothing to totalUsed.
                    if (game == null) {
                        continue;
                    }
                    totalUsed += size;
                    loadedGames.add(new StorageItem(game.id, game.displayTitle(), game.imageUrl, size, formatSize(size), gameDoc));
                }
            }
        }
        Collections.sort(loadedGames, new StorageItemComparator(2));
        // The adapter's own list is cleared and refilled in place, then the adapter is told
        // everything changed.
        ArrayList items = gamesAdapter.items;
        items.clear();
        items.addAll(loadedGames);
        gamesAdapter.notifyDataSetChanged();
        // For example, three games totalling 1610612736 bytes show "3 games - 1.5 GB".
        gamesCountText.setText(loadedGames.size() + " games - " + formatSize(totalUsed));
        try {
            // These figures cover the whole external storage volume, not only the chosen folder.
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long total = statFs.getTotalBytes();
            long available = statFs.getAvailableBytes();
            long used = Math.max(0, total - available);
            usedStorageText.setText(formatSize(used) + " / " + formatSize(total));
            availableStorageText.setText(formatSize(available));
            // Percentage of the volume in use: 48 GB used of 64 GB gives 75; a zero total gives 0
            // instead of dividing by zero.
            storageProgressBar.setProgress(total <= 0 ? 0 : (int) (used * 100L / total));
        } catch (Exception ignored) {
            usedStorageText.setText("0 B / 0 B");
            availableStorageText.setText("0 B");
            storageProgressBar.setProgress(0);
        }
    }

    /**
     * Deletes depth-first, children before their directory, since a directory is removed only
     * after its contents; failures are swallowed, so a partial delete leaves remaining entries in
     * place.
     */
    public static void deleteRecursively(MultiRoleTask root) {
        if (root == null) {
            return;
        }
        if (!root.documentExists()) {
            return;
        }
        StorageActivity context = (StorageActivity) root.primary;
        Uri documentUri = (Uri) root.secondary;
        if ("vnd.android.document/directory".equals(DocumentsHelper.queryString(context, documentUri, "mime_type"))) {
            for (MultiRoleTask child : root.listChildDocuments()) {
                deleteRecursively(child);
            }
        }
        try {
            DocumentsContract.deleteDocument(context.getContentResolver(), documentUri);
        } catch (Exception ignored) {
        }
    }

    /**
     * A directory's size is the recursive sum of its files; for example, a folder holding files of
     * 700 and 300 bytes plus an empty subfolder returns 1000.
     */
    public static long getDocumentSize(MultiRoleTask document) {
        if (document == null) {
            return 0L;
        }
        StorageActivity context = (StorageActivity) document.primary;
        Uri documentUri = (Uri) document.secondary;
        String mimeType = DocumentsHelper.queryString(context, documentUri, "mime_type");
        // Directories and entries without a type are measured by summing their children
        if ("vnd.android.document/directory".equals(mimeType) || TextUtils.isEmpty(mimeType)) {
            long totalSize = 0;
            for (MultiRoleTask child : document.listChildDocuments()) {
                totalSize += getDocumentSize(child);
            }
            return totalSize;
        }
        Cursor cursor = null;
        try {
            // Asks the provider for the OpenableColumns.SIZE column of this single document.
            cursor = context.getContentResolver().query(documentUri, new String[]{android.provider.OpenableColumns.SIZE}, null, null, null);
            // A missing row or an unknown size counts as 0, as does any exception, which is
            // logged.
            if (!cursor.moveToFirst() || cursor.isNull(0)) {
                return 0L;
            }
            return cursor.getLong(0);
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return 0L;
        } finally {
            DocumentsHelper.closeQuietly(cursor);
        }
    }

    /**
     * Uses 1024 steps: 500 gives "500 B", 1536 gives "1.5 KB", and GB is the largest unit, so 2
     * TiB gives "2048.0 GB".
     */
    public static String formatSize(long size) {
        if (size < 1024L) {
            return size + " B";
        }
        double value = size;
        String[] units = new String[]{"B", "KB", "MB", "GB"};
        int unitIndex = 0;
        while (value >= 1024.0 && unitIndex < units.length - 1) {
            value /= 1024.0;
            unitIndex++;
        }
        return String.format(Locale.US, "%.1f %s", value, units[unitIndex]);
    }

    /**
     * Null or blank input becomes "Unknown"; otherwise each of \ / : * ? " < > | becomes '_' and
     * the result is trimmed, so "Tekken 3: Arena" becomes "Tekken 3_ Arena".
     */
    public static String sanitizeFileName(String value) {
        if (value == null || value.trim().isEmpty()) {
            return "Unknown";
        }
        return value.replaceAll("[\\\\/:*?\"<>|]", "_").trim();
    }

}
