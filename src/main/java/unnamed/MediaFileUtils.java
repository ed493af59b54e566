package unnamed;

import com.studio.wahgames.models.SavedGame;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The app's game-file helpers (hasExtension, isPs2Game, extractGameArchive), merged by the build
 * with library members: a key base (BaseScreen, EcKeyParams), an atomic-helper base (AtomicHelper,
 * UnsafeAtomicSupport override it) and two Opus packet helpers that OpusExtractor calls.
 */
public abstract class MediaFileUtils {

    /**
     * Where an extracted game's main file ended up.
     */
    public static final class ExtractedGame {
        public final String filePath;

        public ExtractedGame(String filePath) {
            this.filePath = filePath;
        }
    }

    /**
     * Case-insensitive test of the file name's ending, e.g. hasExtension(new File("A.ZIP"), ".zip").
     */
    public static boolean hasExtension(File file, String extension) {
        return file != null && file.getName().toLowerCase(Locale.US).endsWith(extension.toLowerCase(Locale.US));
    }

    /**
     * The same words the Downloads screen tests: "ps2", "playstation 2" or "aethersx2" in the
     * emulator name, package, title or download URL.
     */
    public static boolean isPs2Game(SavedGame game) {
        if (game == null) {
            return false;
        }
        String text = (Config.orDefault(game.emulatorName, "") + " "
                + Config.orDefault(game.emulatorPackageName, "") + " "
                + Config.orDefault(game.title, "") + " "
                + Config.orDefault(game.downloadUrl, "")).toLowerCase(Locale.US);
        return text.contains("ps2") || text.contains("playstation 2") || text.contains("aethersx2");
    }

    /**
     * Extracts a .7z archive, or a zip (a .zip, or a PS2 .bin that is a zip), into the archive's
     * own folder, reporting the bytes written to the tracker. The largest extracted file is the
     * game's main file. The archive is deleted once everything is out; on a failure it stays, so
     * the extraction can run again.
     */
    public static ExtractedGame extractGameArchive(File archive, SavedGame game, ProgressTracker tracker) throws IOException {
        File folder = archive.getAbsoluteFile().getParentFile();
        File main = hasExtension(archive, ".7z")
                ? extractSevenZ(archive, folder, tracker)
                : extractZip(archive, folder, tracker);
        if (main == null) {
            throw new IOException("No files in " + archive.getName());
        }
        archive.delete();
        return new ExtractedGame(main.getAbsolutePath());
    }

    private static File extractZip(File archive, File folder, ProgressTracker tracker) throws IOException {
        try (ZipFile zip = new ZipFile(archive)) {
            long total = 0L;
            for (Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements(); ) {
                total += Math.max(0L, entries.nextElement().getSize());
            }
            long[] done = {0L};
            File main = null;
            for (Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = entries.nextElement();
                File target = entryFile(folder, archive, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                try (InputStream in = zip.getInputStream(entry)) {
                    copy(in, target, tracker, done, total);
                }
                if (main == null || target.length() > main.length()) {
                    main = target;
                }
            }
            tracker.onProgress(total, total);
            return main;
        }
    }

    private static File extractSevenZ(File archive, File folder, ProgressTracker tracker) throws IOException {
        try (SevenZFile sevenZ = SevenZFile.builder().setFile(archive).get()) {
            long total = 0L;
            for (SevenZArchiveEntry entry : sevenZ.getEntries()) {
                if (!entry.isDirectory() && entry.hasStream()) {
                    total += Math.max(0L, entry.getSize());
                }
            }
            long[] done = {0L};
            File main = null;
            SevenZArchiveEntry entry;
            while ((entry = sevenZ.getNextEntry()) != null) {
                File target = entryFile(folder, archive, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                try (InputStream in = sevenZ.getInputStream(entry)) {
                    copy(in, target, tracker, done, total);
                }
                if (main == null || target.length() > main.length()) {
                    main = target;
                }
            }
            tracker.onProgress(total, total);
            return main;
        }
    }

    /**
     * The entry's file inside the folder. A name that would leave the folder, or overwrite the
     * archive being read, is refused.
     */
    private static File entryFile(File folder, File archive, String name) throws IOException {
        File target = new File(folder, name).getCanonicalFile();
        String root = folder.getCanonicalPath() + File.separator;
        if (!target.getPath().startsWith(root)) {
            throw new IOException("Entry outside the game folder: " + name);
        }
        if (target.equals(archive.getCanonicalFile())) {
            throw new IOException("Entry would overwrite the archive: " + name);
        }
        return target;
    }

    private static void copy(InputStream in, File target, ProgressTracker tracker, long[] done, long total) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        byte[] buffer = new byte[DownloadTask.BUFFER_SIZE];
        try (OutputStream out = new FileOutputStream(target)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done[0] += read;
                tracker.onProgress(done[0], total);
            }
        }
    }

    /**
     * The duration in microseconds of the Opus packet whose first two bytes are given (RFC 6716,
     * section 3.1): the TOC byte's configuration gives the frame length, its last two bits the
     * frame count (for code 3 the low six bits of the next byte).
     */
    public static long getFrameDuration(byte toc, byte frameCountByte) {
        int config = (toc & 0xFF) >> 3;
        int countCode = toc & 3;
        int frames = countCode == 0 ? 1 : countCode == 3 ? frameCountByte & 0x3F : 2;
        int size = config & 3;
        long frameUs;
        if (config >= 16) {
            // CELT only: 2.5, 5, 10 or 20 ms.
            frameUs = 2500L << size;
        } else if (config >= 12) {
            // Hybrid: 10 or 20 ms.
            frameUs = 10000L << (size & 1);
        } else if (size == 3) {
            // SILK only: 10, 20, 40 or 60 ms.
            frameUs = 60000L;
        } else {
            frameUs = 10000L << size;
        }
        return frames * frameUs;
    }

    /**
     * The decoder setup for an Opus track: the identification header, then the pre-skip and the
     * 80 ms seek pre-roll, each in nanoseconds as an 8-byte native-order long. The pre-skip is
     * the little-endian count of 48 kHz samples at bytes 10 and 11 of the header (RFC 7845).
     */
    public static ArrayList buildOpusCodecConfig(byte[] header) {
        int preSkipSamples = ((header[11] & 0xFF) << 8) | (header[10] & 0xFF);
        long preSkipNs = preSkipSamples * 1_000_000_000L / 48000L;
        ArrayList<byte[]> config = new ArrayList<>(3);
        config.add(header);
        config.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkipNs).array());
        config.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80_000_000L).array());
        return config;
    }

    // The key base of BaseScreen's subclasses (EcKeyParams): a key with no parameters and no id
    // requirement unless a subclass has them.

    public SchedulerState getSchedulerState() {
        return null;
    }

    public Integer getPriority() {
        return null;
    }

    // The atomic-helper base. AtomicHelper and UnsafeAtomicSupport each override the members for
    // the fields they handle; the rest do the same work under the holder's monitor.

    public boolean matchValues(Node node, Object expected, Object update) {
        synchronized (node) {
            if (node.value != expected) {
                return false;
            }
            node.value = update;
            return true;
        }
    }

    public boolean connectNodes(Node node, Waiter expected, Waiter update) {
        synchronized (node) {
            if (node.waiters != expected) {
                return false;
            }
            node.waiters = update;
            return true;
        }
    }

    public void linkNodes(Waiter waiter, Waiter next) {
        waiter.next = next;
    }

    public void bindNodeToThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }

    public void setThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }

    public void setNextWaiter(Waiter waiter, Waiter next) {
        waiter.next = next;
    }

    public boolean mergeEdges(Holder holder, Listeners expected, Listeners update) {
        synchronized (holder) {
            if (holder.listeners != expected) {
                return false;
            }
            holder.listeners = update;
            return true;
        }
    }

    public boolean mergeEdges(Graph graph, Edge expected, Edge update) {
        synchronized (graph) {
            if (graph.headEdge != expected) {
                return false;
            }
            graph.headEdge = update;
            return true;
        }
    }

    /**
     * Swaps in the tombstone and returns what was there before.
     */
    public Listeners getEdge(Holder holder) {
        synchronized (holder) {
            Listeners previous = holder.listeners;
            if (previous != Listeners.TOMBSTONE) {
                holder.listeners = Listeners.TOMBSTONE;
            }
            return previous;
        }
    }

    public Edge getEdge(Graph graph) {
        synchronized (graph) {
            Edge previous = graph.headEdge;
            if (previous != Edge.NONE) {
                graph.headEdge = Edge.NONE;
            }
            return previous;
        }
    }

    public Waiter getNode(Holder holder) {
        synchronized (holder) {
            Waiter previous = holder.waiters;
            if (previous != Waiter.TOMBSTONE) {
                holder.waiters = Waiter.TOMBSTONE;
            }
            return previous;
        }
    }

    public Waiter getNode(Graph graph) {
        synchronized (graph) {
            Waiter previous = graph.headNode;
            if (previous != Waiter.NONE) {
                graph.headNode = Waiter.NONE;
            }
            return previous;
        }
    }
}
