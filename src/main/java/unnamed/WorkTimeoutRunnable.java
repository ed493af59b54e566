/*
 * Fires when a work item's time limit runs out and stops that work. It uses the shared lock and
 * maps of WorkTimeouts to tell a live timer from one already completed.
 */
package unnamed;

import androidx.work.Logger;

/**
 * Stops the tracked work once its time limit has passed, unless the timer was already completed.
 */
public final class WorkTimeoutRunnable implements Runnable {

  public final WorkTimeouts workManager;
  public final String workSpecId;

  public WorkTimeoutRunnable(WorkTimeouts workManager, String workSpecId) {
    this.workManager = workManager;
    this.workSpecId = workSpecId;
  }

  @Override
  public final void run() {
    synchronized (workManager.lock) {
      // An absent timer entry means it was already removed, so the work is left alone.
      WorkTimeoutRunnable removed = (WorkTimeoutRunnable) workManager.timers.remove(workSpecId);
      if (removed != null) {
        // The listener is removed as well, so this timer stops the work at most once.
        TimeLimitHandler workerWrapper = (TimeLimitHandler) workManager.listeners.remove(workSpecId);
        if (workerWrapper != null) {

          Logger logger = Logger.get();
          String tag = TimeLimitHandler.TAG;
          String id = workSpecId;
          logger.debug(tag, "Exceeded time limits on execution for " + id);

          workerWrapper.stopWork();
        }
      } else {
        String id = workSpecId;
        Logger.get().debug("WrkTimerRunnable", "Timer with " + id + " is already marked as complete.");
      }
    }
  }
}
