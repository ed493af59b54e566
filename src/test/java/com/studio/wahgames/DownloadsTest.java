/*
 * Exercises downloads end to end against the test backend: a zip game started from the details
 * button, pause and resume, cancel, the extra emulator files, the rewarded-ad gate, a missing link
 * and a premium game, and the Downloads screen's tabs and Play button. Before each test, the
 * manager is cleared and external storage is rooted above the public Download folder. The tests
 * wait through waitCompleted or TestBackend.waitFor for work done on download threads. clickMidway
 * takes the main queue's lock, the clock's lock and the manager's lock in turn, freezing a running
 * download so that a click lands while its file is only partly written.
 */
package com.studio.wahgames;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.studio.wahgames.download.AdditionalFilesService;
import com.studio.wahgames.download.DownloadForegroundService;
import com.studio.wahgames.models.SavedGame;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Semaphore;

import unnamed.AdManager;
import unnamed.DownloadManager;
import unnamed.DownloadTask;
import unnamed.GameDatabase;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * The toast expected whenever a click starts a download right away.
     */
    private static final String STARTED = "Download started in the Download/WahGames folder";

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Before
    public void freshManager() {
        // The manager outlives the application of an earlier test; the rewarded gate reads the ads config.
        DownloadManager.instance = null;
        // As on a device, the public Download folder lies in external storage (the file provider's root).
        ShadowEnvironment.setExternalStorageDirectory(folder("").getParentFile().getParentFile().toPath());
        TestBackend.waitFor(() -> AdManager.instance.config != null);
    }

    private static ActivityController<DetailsActivity> open(int gameId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("game_id", gameId);
        ActivityController<DetailsActivity> screen = Robolectric.buildActivity(DetailsActivity.class, intent).setup();
        DetailsActivity details = screen.get();
        // Settings and the game (or its error) have arrived.
        TestBackend.waitFor(() -> details.settings != null
                && (details.game != null || details.errorContainer.getVisibility() == View.VISIBLE));
        return screen;
    }

    private static SavedGame record(int gameId) {
        // Looks up the download record by game id through the manager's database. The tests expect
        // null once a record is deleted or a download is cancelled.
        return ((GameDatabase) DownloadManager.instance.database).findSavedGame(gameId);
    }

    private static File folder(String path) {
        // Every path lies under WahGames in the public Download folder. folder("") is that
        // WahGames folder, which is why the setup climbs two parents from it to reach the storage
        // root.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "WahGames/" + path);
    }

    private static void waitCompleted(int gameId) {
        // A download counts as done only when its record is completed and its id has left
        // activeDownloads. The raw HashMap cast is how the test reads the manager's map.
        TestBackend.waitFor(() -> record(gameId) != null && record(gameId).isCompleted()
                && !((HashMap) DownloadManager.instance.activeDownloads).containsKey(gameId));
        // The listeners hear of it on the main looper.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Each call takes one queued service intent off the queue, so intents for other services that
     * come before the wanted one are dropped.
     */
    private static Intent nextService(Class<?> service) {
        Intent intent;
        do {
            intent = Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!intent.getComponent().getClassName().equals(service.getName()));
        return intent;
    }

    private static View row(RecyclerView recycler, int position) {
        // A RecyclerView creates row holders only during layout, so the list is measured and laid
        // out at 1080 by 4000 px before the holder is looked up.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Clicks Download, then the button midway, while the download waits outside the manager's
     * lock with part of its file written. Holding the main queue's lock stops the download where
     * it posts a progress save, within the manager's lock. Once it posts with more than a read
     * still to come, a gate thread takes Robolectric's clock lock and the queue is let go: the
     * download reads on and stops where it reads the clock for its next save, before taking the
     * manager's lock, which is taken for the click.
     */
    private static void clickMidway(DetailsActivity details, File file, View button) throws InterruptedException {
        // Posting to the main looper locks its MessageQueue, so holding this monitor stops the
        // download thread at its next post.
        Object queue = Looper.getMainLooper().getQueue();
        Semaphore closed = new Semaphore(0);
        Semaphore open = new Semaphore(0);
        // The gate thread holds the clock's class lock until open is released. Its release of
        // closed tells the test that the lock is now held.
        Thread clockGate = new Thread(() -> {
            synchronized (ShadowPausedSystemClock.class) {
                closed.release();
                open.acquireUninterruptibly();
            }
        });
        // Both waiting phases share this ten-second real-time limit.
        long deadline = System.currentTimeMillis() + 10_000L;
        Thread worker = null;
        while (true) {
            synchronized (queue) {
                if (worker == null) {
                    // The click happens only once, inside the queue lock, so the download cannot
                    // post progress before the test is ready to catch it.
                    details.downloadButton.performClick();
                }
                // Spins until a thread running DownloadTask exists and is BLOCKED, which here
                // means it waits on the queue lock this test holds.
                while ((worker = worker == null ? downloadThread() : worker) == null || worker.getState() != Thread.State.BLOCKED) {
                    assertTrue("the download never posted its progress", System.currentTimeMillis() < deadline);
                }
                // FALSE means the worker waits on this queue inside download while holding the
                // manager lock. With more than one buffer of bytes still missing, a further read
                // is certain, so the clock gate closes now.
                if (waitsOutsideManager(worker, queue, details.downloadManager) == Boolean.FALSE
                        && record(details.game.id).totalBytes - file.length() > DownloadTask.BUFFER_SIZE) {
                    clockGate.start();
                    closed.acquire();
                    break;
                }
            }
            // When this post is not the right one, the queue lock is released, and the test waits
            // until the worker has moved past it before catching the next post.
            while (worker.getState() == Thread.State.BLOCKED) {
                Thread.onSpinWait();
            }
        }
        try {
            // TRUE means the worker now waits on the clock's lock without holding the manager
            // lock, which is the point where the click is wanted.
            while (waitsOutsideManager(worker, ShadowPausedSystemClock.class, details.downloadManager) != Boolean.TRUE) {
                assertTrue("the download never read on", System.currentTimeMillis() < deadline);
            }
            // While the test holds the manager lock, the released worker reads the clock and then
            // blocks on this lock. That way, the posted progress shows and the click is handled
            // before the download writes again.
            synchronized (details.downloadManager) {
                open.release();
                clockGate.join();
                // Runs the progress update the worker posted earlier, so the pause icon and a
                // percent label are showing when the click comes.
                ShadowLooper.idleMainLooper();
                assertEquals(View.VISIBLE, details.pauseIcon.getVisibility());
                assertTrue(details.downloadButtonText.getText().toString().matches("\\d+%"));
                button.performClick();
            }
        } finally {
            // Lets the clock go also when the download never got there.
            open.release();
        }
    }

    /** The thread running a download task, or null. */
    private static Thread downloadThread() {
        // Scans every live thread's stack for a DownloadTask frame and takes the first thread that
        // matches.
        return Thread.getAllStackTraces().entrySet().stream()
                .filter(thread -> Arrays.stream(thread.getValue()).anyMatch(frame -> frame.getClassName().equals(DownloadTask.class.getName())))
                .map(java.util.Map.Entry::getKey).findFirst().orElse(null);
    }

    /** Null unless the thread waits for the lock within DownloadTask.download; else whether it holds no manager lock. */
    private static Boolean waitsOutsideManager(Thread worker, Object lock, Object manager) {
        // ThreadInfo gives identity hash codes rather than objects, so both the awaited lock and
        // the held monitors are compared by identityHashCode.
        ThreadInfo info = ManagementFactory.getThreadMXBean().getThreadInfo(new long[]{worker.getId()}, true, false)[0];
        if (info == null || info.getLockInfo() == null || info.getLockInfo().getIdentityHashCode() != System.identityHashCode(lock)
                || Arrays.stream(info.getStackTrace()).noneMatch(frame -> frame.getMethodName().equals("download"))) {
            return null;
        }
        // Returns TRUE when no held monitor is the manager and FALSE when the manager is among
        // them.
        return Arrays.stream(info.getLockedMonitors()).noneMatch(monitor -> monitor.getIdentityHashCode() == System.identityHashCode(manager));
    }

    @Test
    public void aZipGameDownloadsFromTheDetailsButtonAndExtractsToCompleted() {
        DetailsActivity details = open(101).get();
        DownloadForegroundService service;
        // The download waits for its first save until the foreground service has started.
        synchronized (details.downloadManager) {
            details.downloadButton.performClick();
            assertEquals(STARTED, ShadowToast.getTextOfLatestToast());
            // The service is built by hand from the intent the click queued, while the manager
            // lock is still held.
            service = Robolectric.buildService(DownloadForegroundService.class, nextService(DownloadForegroundService.class))
                    .create().startCommand(0, 1).get();
        }
        // The service keeps running while the download is active and stops itself once the
        // download completes.
        assertFalse(Shadows.shadowOf(service).isStoppedBySelf());
        waitCompleted(101);
        assertTrue(Shadows.shadowOf(service).isStoppedBySelf());
        SavedGame done = record(101);
        File iso = new File(folder("PSP/Star Racer"), "Star Racer.iso");
        // The zip is extracted to an iso named after the title, and the archive itself must be
        // gone.
        assertEquals(iso.getAbsolutePath(), done.filePath);
        assertEquals(300 * 1024, iso.length());
        assertFalse(new File(folder("PSP/Star Racer"), "star-racer.zip").exists());
        assertEquals(done.totalBytes, done.downloadedBytes);
        assertEquals("Play", details.downloadButtonText.getText().toString());
    }

    @Test
    public void pauseThenResumeEndsWithTheBytesOfAnUninterruptedDownload() throws Exception {
        ActivityController<DetailsActivity> screen = open(103);
        DetailsActivity details = screen.get();
        File zip = new File(folder("PSP/Pocket Tennis"), "pocket-tennis.zip");
        // The pause icon is clicked while part of the zip is written.
        clickMidway(details, zip, details.pauseIcon);
        // The pause has taken effect once the button text starts with Resume and the game has no
        // active download left.
        TestBackend.waitFor(() -> details.downloadButtonText.getText().toString().startsWith("Resume ")
                && !((HashMap) details.downloadManager.activeDownloads).containsKey(103));
        SavedGame paused = record(103);
        assertEquals("Paused", paused.status);
        assertTrue(zip.length() > 0 && zip.length() < paused.totalBytes);
        // The record's downloadedBytes must equal the length of the partial file, which is where a
        // resume carries on from.
        assertEquals(zip.length(), paused.downloadedBytes);
        // The Downloads screen opens over the details: its row offers Resume.
        screen.pause().stop();
        // The Downloads screen opens after the details screen is paused and stopped, so its row
        // offers Resume for the paused game.
        DownloadsActivity downloads = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        RecyclerView list = downloads.findViewById(R.id.recycler_downloads);
        assertEquals("Resume", text(row(list, 0), R.id.row_button_secondary));
        row(list, 0).findViewById(R.id.row_button_secondary).performClick();
        waitCompleted(103);
        SavedGame resumed = record(103);
        // Keeps the resumed file's bytes to compare against a download that runs without a break.
        byte[] resumedBytes = Files.readAllBytes(new File(resumed.filePath).toPath());
        // Deleting removes both the record and the folder, so the next download starts from
        // nothing.
        row(list, 0).findViewById(R.id.row_button_delete).performClick();
        assertNull(record(103));
        assertFalse(folder("PSP/Pocket Tennis").exists());
        // Back on the details, the button offers Download again, and the game downloads without a break.
        screen.restart();
        // After the restart, the details button must read Download again, since the record was
        // deleted.
        assertEquals("Download", details.downloadButtonText.getText().toString());
        details.downloadButton.performClick();
        waitCompleted(103);
        assertEquals(resumed.totalBytes, record(103).totalBytes);
        // Identical bytes show that the resumed file matches a file fetched in one go.
        assertArrayEquals(resumedBytes, Files.readAllBytes(new File(record(103).filePath).toPath()));
    }

    @Test
    public void cancelMidwayRemovesTheFolderAndTheRecord() throws Exception {
        DetailsActivity details = open(104).get();
        // This time the stop control is clicked while the download is midway.
        clickMidway(details, new File(folder("PSP/Cave Quest"), "cave-quest.zip"), details.stopButtonContainer);
        assertEquals("Download cancelled", ShadowToast.getTextOfLatestToast());
        TestBackend.waitFor(() -> !((HashMap) details.downloadManager.activeDownloads).containsKey(104));
        assertNull(record(104));
        assertFalse(folder("PSP/Cave Quest").exists());
        assertEquals("Download", details.downloadButtonText.getText().toString());
        // A progress update that the download posted before the cancel shows nothing afterwards.
        details.downloadManager.notifyGameChanged(SavedGame.from(details.game));
        // Replays a stale progress notice for the cancelled game. The button must still read
        // Download afterwards.
        ShadowLooper.idleMainLooper();
        assertEquals("Download", details.downloadButtonText.getText().toString());
    }

    @Test
    public void extraFilesAreFetchedOnceIntoTheirFoldersAndAPs2BinIsExtracted() {
        open(204).get().downloadButton.performClick();
        Intent extras = nextService(AdditionalFilesService.class);
        // Game 204's download queues two extra files, a BIOS and a memory card, which are listed
        // by name in the service intent.
        assertEquals(Arrays.asList("ps2-bios.bin", "harbor-heist-memcard.ps2"), extras.getStringArrayListExtra("names"));
        Robolectric.buildService(AdditionalFilesService.class, extras).create().startCommand(0, 1);
        SharedPreferences flags = RuntimeEnvironment.getApplication().getSharedPreferences("agames_bios_prefs", 0);
        // Each fetched file sets a bios_downloaded_ flag keyed by its name in agames_bios_prefs.
        TestBackend.waitFor(() -> flags.getBoolean("bios_downloaded_ps2-bios.bin", false)
                && flags.getBoolean("bios_downloaded_harbor-heist-memcard.ps2", false));
        // The BIOS lands in the bios folder and the memory card in the memcards folder, each 300 ×
        // 1024 bytes.
        assertEquals(300 * 1024, new File(folder("bios"), "ps2-bios.bin").length());
        assertEquals(300 * 1024, new File(folder("memcards"), "harbor-heist-memcard.ps2").length());
        // Another game of the same emulator asks for no extra file again.
        open(201).get().downloadButton.performClick();
        // Game 201 uses the same emulator, so with those flags already set its urls list is empty.
        assertTrue(nextService(AdditionalFilesService.class).getStringArrayListExtra("urls").isEmpty());
        waitCompleted(204);
        waitCompleted(201);
        assertEquals(new File(folder("PS2/Shadow Run"), "Shadow Run.iso").getAbsolutePath(), record(201).filePath);
        // The PS2 bin is extracted to an iso named after the title, and the bin itself is removed.
        assertFalse(new File(folder("PS2/Shadow Run"), "shadow-run.bin").exists());
    }

    @Test
    public void theNthClickAsksForARewardedAdWhoseRewardStartsTheDownload() {
        SharedPreferences gate = RuntimeEnvironment.getApplication().getSharedPreferences("reward_download_gate", 0);
        // With the counter at 1, the next click raises it to 2 and starts at once, and the click
        // after that reaches the gate.
        gate.edit().putInt("download_click_count", 1).commit();
        open(103).get().downloadButton.performClick();
        assertEquals(STARTED, ShadowToast.getTextOfLatestToast());
        assertEquals(2, gate.getInt("download_click_count", -1));
        DetailsActivity third = open(104).get();
        third.downloadButton.performClick();
        Dialog unlock = ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog.findViewById(R.id.dialog_title) != null
                && "Unlock Download".equals(text(dialog.getWindow().getDecorView(), R.id.dialog_title))).findFirst().get();
        // The gated click resets the counter to 0, and no record exists until the reward arrives.
        assertEquals(0, gate.getInt("download_click_count", -1));
        assertNull(record(104));
        // The dialog's action stands in for earning the reward, after which the record for 104
        // appears.
        unlock.findViewById(R.id.dialog_action).performClick();
        TestBackend.waitFor(() -> record(104) != null);
        waitCompleted(103);
        waitCompleted(104);
    }

    @Test
    public void aMissingLinkToastsAndAPremiumGameOpensPremiumUntilSubscribed() {
        open(999).get().downloadButton.performClick();
        // Game 999 has no download link, so the click toasts and starts nothing.
        assertEquals("Download link not available", ShadowToast.getTextOfLatestToast());
        DetailsActivity moon = open(102).get();
        moon.downloadButton.performClick();
        assertEquals(PremiumActivity.class.getName(), Shadows.shadowOf(moon).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Subscribe to unlock this premium game", ShadowToast.getTextOfLatestToast());
        // Without a subscription, the premium game opens the premium screen and creates no record.
        assertNull(record(102));
        // With premium the 7z downloads and is extracted.
        RuntimeEnvironment.getApplication().getSharedPreferences("wah_premium_state", 0).edit().putBoolean("is_premium", true).commit();
        moon.downloadButton.performClick();
        waitCompleted(102);
        assertEquals(new File(folder("PSP/Moon Knights"), "Moon Knights.iso").getAbsolutePath(), record(102).filePath);
        assertEquals(300 * 1024, new File(record(102).filePath).length());
    }

    @Test
    public void theDownloadsTabsSplitPspAndPs2FollowUpdatesAndPlay() {
        DownloadsActivity downloads = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        RecyclerView list = downloads.findViewById(R.id.recycler_downloads);
        // The PSP tab shows first and is empty before any download.
        assertEquals("No PSP games in\nDownloads", downloads.emptyText.getText().toString());
        assertEquals(View.VISIBLE, downloads.emptyText.getVisibility());
        open(101).get().downloadButton.performClick();
        open(201).get().downloadButton.performClick();
        waitCompleted(101);
        waitCompleted(201);
        assertEquals(View.GONE, downloads.emptyText.getVisibility());
        // Although both games completed, only the PSP game is listed on the PSP tab.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Star Racer", text(row(list, 0), R.id.row_title));
        assertEquals("Completed - 100%", text(row(list, 0), R.id.row_status));
        downloads.filterPs2Button.performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Shadow Run", text(row(list, 0), R.id.row_title));
        // Play: without the emulator app its download page opens; with it, it gets the game file.
        row(list, 0).findViewById(R.id.row_button_primary).performClick();
        // With no emulator installed, Play shows a toast and opens the record's
        // emulatorDownloadUrl.
        assertEquals("Install PS2 to play this game", ShadowToast.getTextOfLatestToast());
        assertEquals(record(201).emulatorDownloadUrl, Shadows.shadowOf(downloads).getNextStartedActivity().getDataString());
        PackageInfo emulator = new PackageInfo();
        // Installing a package under the emulator's package name makes Play hand the game straight
        // to it.
        emulator.packageName = "xyz.aethersx2.android";
        Shadows.shadowOf(downloads.getPackageManager()).installPackage(emulator);
        row(list, 0).findViewById(R.id.row_button_primary).performClick();
        Intent play = Shadows.shadowOf(downloads).getNextStartedActivity();
        assertEquals("xyz.aethersx2.android", play.getPackage());
        // The game file is shared through the app's file provider as a content URI under its
        // downloads root, with spaces escaped as %20.
        assertEquals("content://com.studio.wahgames.fileprovider/downloads/WahGames/PS2/Shadow%20Run/Shadow%20Run.iso", play.getDataString());
    }
}
