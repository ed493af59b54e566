/*
 * Robolectric tests of the storage screen: picking a document tree, listing the game folders that
 * match download records with their sizes, the usage figures, deletion and the kept grant, plus
 * the pure helpers formatSize and sanitizeFileName. Before each test FolderProvider is registered
 * under the external storage documents authority, with its root set to a TemporaryFolder, so the
 * activity's DocumentsContract queries and deletes act on real files. Games are laid out as
 * Download/WahGames/<console>/<sanitized title>, and records saved through GameDatabase decide
 * which of those folders are listed.
 */
package com.studio.wahgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.studio.wahgames.models.SavedGame;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import unnamed.GameDatabase;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    /**
     * The authority FolderProvider is registered under; TREE is the tree URI of document
     * "primary:Download/WahGames", where the picker is expected to start.
     */
    private static final String AUTHORITY = "com.android.externalstorage.documents";
    private static final Uri TREE = DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:Download/WahGames");

    /**
     * A fresh folder for every test, removed afterwards; its root stands for primary storage in
     * FolderProvider.
     */
    @Rule
    public final TemporaryFolder storage = new TemporaryFolder();

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Before
    public void provider() {
        // primary is static and is set before setupContentProvider, so the provider created for
        // this test reads this test's folder.
        FolderProvider.primary = storage.getRoot();
        Robolectric.setupContentProvider(FolderProvider.class, AUTHORITY);
    }

    /**
     * Writes size zero bytes and creates any missing parent folders; only the sizes matter to the
     * screen's totals.
     */
    private File write(String path, int size) throws IOException {
        File file = new File(storage.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    /**
     * emulatorName is the console folder name (PSP, PS2) under which the matching game folder is
     * laid out.
     */
    private static SavedGame record(int id, String title, String console) {
        SavedGame game = new SavedGame();
        game.id = id;
        game.title = title;
        game.emulatorName = console;
        return game;
    }

    /** The title and size the list shows in each row. */
    private static List<String> rows(StorageActivity activity) {
        RecyclerView recycler = activity.findViewById(R.id.recycler_games);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.row_title)).getText() + " " + ((TextView) row.findViewById(R.id.row_subtitle)).getText());
        }
        return rows;
    }

    @Test
    public void aPickedFolderListsTheGamesOfDownloadRecordsWithTheirSizesAndDeleteRemovesThem() throws IOException {
        GameDatabase records = new GameDatabase(RuntimeEnvironment.getApplication(), 0);
        records.saveGame(record(102, "Moon Knights: Return", "PSP"));
        records.saveGame(record(103, "Empty Game", "PSP"));
        records.saveGame(record(104, "Star Racer", "PS2"));
        // The folder name is the title with ':' replaced by '_', the form sanitizeFileName gives,
        // so record 102 matches it. Its two files, including the one in the saves subfolder, total
        // 1024 + 512 = 1536 bytes, shown as 1.5 KB.
        File game = write("Download/WahGames/PSP/Moon Knights_ Return/game.iso", 1024);
        write("Download/WahGames/PSP/Moon Knights_ Return/saves/slot1.bin", 512);
        // Stranger has no download record, so it is not listed despite its 4096 bytes.
        write("Download/WahGames/PSP/Stranger/game.iso", 4096);
        // Empty Game has a record but no files, so it is left out.
        new File(storage.getRoot(), "Download/WahGames/PSP/Empty Game").mkdirs();
        write("Download/WahGames/PS2/Star Racer/disc.bin", 2048);
        // A loose file at the WahGames root, outside any console folder, which is not listed.
        write("Download/WahGames/notes.txt", 10);
        // 100 blocks with 25 free and 25 available, at ShadowStatFs's 4096-byte blocks: total
        // 409600 bytes = 400.0 KB, available 100.0 KB, used 300.0 KB, 75%.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 25, 25);

        StorageActivity activity = Robolectric.buildActivity(StorageActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.folderSelectorLayout.getVisibility());
        assertEquals(View.GONE, activity.gamesLayout.getVisibility());
        activity.findViewById(R.id.button_select_folder).performClick();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        // getNextStartedActivityForResult returns the request; .intent is the picker intent that
        // was sent.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        assertEquals(TREE, picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI));
        // Delivers the picked tree with read and write grant flags to the activity's result
        // handling.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(TREE)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));

        // Only non-empty game folders of download records, the largest first.
        assertEquals(View.VISIBLE, activity.gamesLayout.getVisibility());
        // Largest first: 2048 bytes before 1536.
        assertEquals(List.of("Star Racer 2.0 KB", "Moon Knights: Return 1.5 KB"), rows(activity));
        // 2048 + 1536 = 3584 bytes = 3.5 KB.
        assertEquals("2 games - 3.5 KB", activity.gamesCountText.getText().toString());
        assertEquals("300.0 KB / 400.0 KB", activity.usedStorageText.getText().toString());
        assertEquals("100.0 KB", activity.availableStorageText.getText().toString());
        assertEquals(75, activity.storageProgressBar.getProgress());

        // The grant is kept: the screen opens on the list next time.
        StorageActivity again = Robolectric.buildActivity(StorageActivity.class).setup().get();
        // A second instance opens directly on the list, so the folder and its grant are kept
        // across instances.
        assertEquals(View.GONE, again.folderSelectorLayout.getVisibility());
        assertEquals(2, again.gamesAdapter.getItemCount());

        RecyclerView recycler = activity.findViewById(R.id.recycler_games);
        // Child 1 is Moon Knights: Return; deleting it removes its folder, record 102 and its row,
        // and leaves the unlisted Stranger folder alone.
        recycler.getChildAt(1).findViewById(R.id.row_button_delete).performClick();
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(game.getParentFile().exists());
        assertTrue(new File(storage.getRoot(), "Download/WahGames/PSP/Stranger/game.iso").exists());
        assertNull(records.findSavedGame(102));
        assertEquals(List.of("Star Racer 2.0 KB"), rows(activity));
        // The count text uses "games" even for one game.
        assertEquals("1 games - 2.0 KB", activity.gamesCountText.getText().toString());
    }

    @Test
    public void aStoredFolderWithoutItsGrantShowsTheSelectorAndAMissingPickerIsSaid() {
        // Stores the folder URI under the key the screen reads, with no grant behind it; the
        // screen then falls back to the selector and hides the change-folder button.
        RuntimeEnvironment.getApplication().getSharedPreferences("StoragePrefs", 0).edit()
                .putString("agames_folder_uri", TREE.toString()).apply();
        StorageActivity activity = Robolectric.buildActivity(StorageActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.folderSelectorLayout.getVisibility());
        assertEquals(View.GONE, activity.gamesLayout.getVisibility());
        assertEquals(View.GONE, activity.changeFolderButton.getVisibility());

        // No app takes the picker's intent.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.button_select_folder).performClick();
        assertEquals("No file manager found on this device to select a folder.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sizesAndFolderNamesTakeTheFormsTheirCommentsName() {
        // Sizes below 1024 stay in bytes; 1536 / 1024 = 1.5 KB; 2 << 40 bytes is shown as 2048.0
        // GB, so GB is the largest unit.
        assertEquals("1023 B", StorageActivity.formatSize(1023));
        assertEquals("1.5 KB", StorageActivity.formatSize(1536));
        assertEquals("2048.0 GB", StorageActivity.formatSize(2L << 40));
        // Trims the name and replaces '/' with '_'; each of the nine characters in the next case
        // becomes '_', and a blank or null name becomes "Unknown".
        assertEquals("a_b", StorageActivity.sanitizeFileName(" a/b "));
        assertEquals("_________", StorageActivity.sanitizeFileName("\\/:*?\"<>|"));
        assertEquals("Unknown", StorageActivity.sanitizeFileName("  "));
        assertEquals("Unknown", StorageActivity.sanitizeFileName(null));
    }

    /**
     * The host's documents provider for primary storage, over the temporary folder: document
     * "primary:<path>" is the file at that path. Robolectric's resolver calls the old query form,
     * which DocumentsProvider refuses, so this one reads the document URIs itself.
     */
    public static class FolderProvider extends ContentProvider {
        /**
         * Set per test by provider(); every document id resolves against it.
         */
        static File primary;

        /**
         * Strips the "primary:" prefix, so "primary:Download/WahGames" maps to
         * <primary>/Download/WahGames.
         */
        private static File file(String documentId) {
            return new File(primary, documentId.substring("primary:".length()));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // A URI with a "children" segment lists every entry of the folder as id/name; any
            // other URI yields one row if the file exists, else an empty cursor.
            String documentId = DocumentsContract.getDocumentId(uri);
            List<String> ids = new ArrayList<>();
            if (uri.getPathSegments().contains("children")) {
                for (String name : file(documentId).list()) {
                    ids.add(documentId + "/" + name);
                }
            } else if (file(documentId).exists()) {
                ids.add(documentId);
            }
            // RowBuilder.add by column name fills only the columns in projection, so callers get
            // exactly the columns they asked for.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String id : ids) {
                File file = file(id);
                MatrixCursor.RowBuilder row = cursor.newRow();
                row.add(Document.COLUMN_DOCUMENT_ID, id);
                row.add(Document.COLUMN_DISPLAY_NAME, file.getName());
                // Folders are reported with MIME_TYPE_DIR so the caller can tell them from files;
                // COLUMN_SIZE is the file's length.
                row.add(Document.COLUMN_MIME_TYPE, file.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream");
                row.add(Document.COLUMN_SIZE, file.length());
            }
            return cursor;
        }

        /** DocumentsContract.deleteDocument's call, with the document under "uri". */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // This is the method name DocumentsContract.deleteDocument sends, with the document
            // URI under "uri".
            if ("android:deleteDocument".equals(method)) {
                Uri uri = extras.getParcelable("uri");
                // File.delete removes only a file or an empty directory, so a folder disappears
                // only once its contents have been deleted through earlier calls.
                file(DocumentsContract.getDocumentId(uri)).delete();
            }
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
