package unnamed;

import com.studio.wahgames.DetailsActivity;
import com.studio.wahgames.models.SavedGame;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Kind 5 (DetailsActivity): the unlock dialog's action, which shows a rewarded ad and lets
 * DispatchRunnable 13 start the download when the reward was earned. Kind 6 (DownloadManager):
 * tells the listeners the downloads list after a record was removed. Kind 12 (ConnectionPool):
 * the pool's cleanup loop, which evicts idle connections until none are left.
 */
public final class CleanupRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public CleanupRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                AdManager.instance.showRewardedAd((DetailsActivity) owner, false);
                return;
            case 6: {
                DownloadManager manager = (DownloadManager) owner;
                ArrayList<DownloadListener> listeners = new ArrayList<>((HashSet<DownloadListener>) manager.listeners);
                List<SavedGame> games = ((GameDatabase) manager.database).getGames("downloads");
                for (DownloadListener listener : listeners) {
                    listener.onGamesChanged(games);
                }
                return;
            }
            default:
                cleanUpConnections((ConnectionPool) owner);
        }
    }

    /**
     * Each pass prunes leaked allocations, then evicts the connection idle longest if it is past
     * the keep-alive or there are more idle connections than allowed, else waits until the next
     * one would expire. Ends, clearing cleanupRunning, when the pool is empty or interrupted.
     */
    public static void cleanUpConnections(ConnectionPool pool) {
        while (true) {
            synchronized (pool) {
                long now = System.nanoTime();
                int inUse = 0;
                int idle = 0;
                RealConnection longestIdle = null;
                long longestIdleNs = Long.MIN_VALUE;
                for (RealConnection connection : pool.connections) {
                    if (pool.pruneAndGetAllocationCount(connection, now) > 0) {
                        inUse++;
                        continue;
                    }
                    idle++;
                    long idleNs = now - connection.idleAtNs;
                    if (idleNs > longestIdleNs) {
                        longestIdleNs = idleNs;
                        longestIdle = connection;
                    }
                }
                long waitNs;
                if (longestIdle != null && (longestIdleNs >= pool.keepAliveDurationNs || idle > pool.maxIdleConnections)) {
                    pool.connections.remove(longestIdle);
                    continue;
                } else if (idle > 0) {
                    waitNs = pool.keepAliveDurationNs - longestIdleNs;
                } else if (inUse > 0) {
                    waitNs = pool.keepAliveDurationNs;
                } else {
                    pool.cleanupRunning = false;
                    return;
                }
                try {
                    pool.wait(waitNs / 1_000_000L, (int) (waitNs % 1_000_000L));
                } catch (InterruptedException e) {
                    pool.cleanupRunning = false;
                    return;
                }
            }
        }
    }
}
