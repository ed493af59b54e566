/*
 * Runs one of two deferred jobs, chosen by kind. With kind 0 it formats an error or warning line
 * and keeps it in shared preferences as a random sample. Before that it works out, once per
 * logger, whether this is the main process, and caches a build number on the logger. If the
 * persisted config is not initialized it only writes a notice to the Android log. With kind 1 it
 * hands a finished response to a callback. Each constructor sets kind, and the shared fields mean
 * different things for each kind.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.io.IOException;
import java.util.Map;

public final class ConfigLogTask implements Runnable {

    /**
     * Level index in kind 0; response code passed to the callback in kind 1.
     */
    public final int code;

    public final String message;

    /**
     * Formatting argument in kind 0; the Throwable given to the callback in kind 1.
     */
    public final Object error;

    /**
     * Formatting argument in kind 0; response body bytes in kind 1.
     */
    public final Object payload;

    /**
     * Formatting argument in kind 0; the ResponseCallback in kind 1.
     */
    public final Object target;

    /**
     * The AppLogger in kind 0; the map passed to onResponse in kind 1.
     */
    public final Object extras;

    /**
     * 0 selects the logging branch of run; any other value, such as the 1 set by the callback
     * constructor, selects the callback branch.
     */
    public final int kind;

    @Override
    public final void run()
    {
        switch (this.kind)
        {

            case 0:
            {
                AppLogger logger = (AppLogger)this.extras;
                PersistedConfig persisted = ((AppServices)logger.services).persistedConfig;
                AppServices.checkInitialized(persisted);
                if (persisted.initialized)
                {
                    // A processMarker of '\0' means the process check has not run yet; the result
                    // is then cached on the logger, so later tasks skip the check.
                    if (logger.processMarker == '\0')
                    {
                        ProcessConfig processConfig = ((AppServices)logger.services).processConfig;
                        if (processConfig.isMainProcess == null)
                        {
                            // Double-checked locking: the null test is repeated under the lock, so
                            // only one thread computes isMainProcess.
                            synchronized (processConfig) {
                                if (processConfig.isMainProcess == null) {
                                    AppServices services = (AppServices) processConfig.services;
                                    ApplicationInfo applicationInfo = services.context.getApplicationInfo();
                                    String currentProcess = ProcessInfo.currentProcessName();

                                    if (applicationInfo != null) {
                                        String appProcess = applicationInfo.processName;
                                        boolean isMain;
                                        // The main process is the one whose name equals the
                                        // application's declared process name; a null declared
                                        // name counts as not main.
                                        if (appProcess != null && appProcess.equals(currentProcess)) {
                                            isMain = true;
                                        } else {
                                            isMain = false;
                                        }

                                        processConfig.isMainProcess = isMain;
                                    }

                                    // This is still null only when getApplicationInfo returned
                                    // null; the code then assumes the main process and logs a
                                    // warning.
                                    if (processConfig.isMainProcess == null) {
                                        processConfig.isMainProcess = Boolean.TRUE;
                                        AppLogger servicesLogger = services.logger;
                                        AppServices.checkCreated(servicesLogger);
                                        servicesLogger.warnChannel.log("My process not in the list of running processes");
                                    }
                                }
                            }
                        }

                        if (processConfig.isMainProcess) {
                            logger.processMarker = 67;
                        } else {
                            logger.processMarker = 99;
                        }
                    }

                    // A negative buildNumber marks it as unset; processConfig is initialized
                    // before the value is cached, and this happens only once per logger.
                    if (logger.buildNumber < 0L) {
                        ((AppServices)logger.services).processConfig.initialize();
                        logger.buildNumber = 133005L;
                    }

                    char levelChar = "".charAt(this.code);
                    char marker = logger.processMarker;
                    long build = logger.buildNumber;
                    String message = this.message;
                    Object target = this.target;
                    Object error = this.error;
                    Object payload = this.payload;
                    String args = AppLogger.formatArgs(true, message, target, error, payload);
                    // The capacity covers the "2" prefix with the level char, the marker, the
                    // build number, the ':' separator and the args, so the builder does not need
                    // to grow.
                    StringBuilder builder = new StringBuilder(Lengths.sum(String.valueOf(levelChar).length() + 1,
                            String.valueOf(marker).length(), String.valueOf(build).length(), 1) + args.length());

                    String entry = builder.append("2").append(levelChar).append(marker).append(build).append(":").append(args).toString();

                    // Entries are capped at 1024 characters before storage, so a long argument
                    // list is cut off at the end.
                    if (entry.length() > 1024) {
                        entry = entry.substring(0, 1024);
                    }

                    TimingState sample = persisted.sampledError;
                    if (sample != null) {
                        String valueKey = (String) sample.valueKey;
                        PersistedConfig store = (PersistedConfig) sample.store;
                        store.ensureLoaded();
                        // A stored start value of 0 means none was recorded yet, so resetStart
                        // runs before the count is read.
                        if (((PersistedConfig) sample.store).getPreferences().getLong((String) sample.startKey, 0L) == 0L) {
                            sample.resetStart();
                        }
                        SharedPreferences preferences = store.getPreferences();
                        String countKey = (String) sample.countKey;
                        long count = preferences.getLong(countKey, 0L);
                        // For the first entry, or for a count of zero or less, the entry is stored
                        // unconditionally and the count is set to 1.
                        if (count <= 0L) {
                            SharedPreferences.Editor editor = store.getPreferences().edit();
                            editor.putString(valueKey, entry);
                            editor.putLong(countKey, 1L);
                            editor.apply();
                        } else {
                            // Replace the stored entry with probability 1 / (count + 1) so the kept entry is a uniform sample.
                            Utilities utilities = ((AppServices) store.services).utilities;
                            AppServices.checkInitialized(utilities);
                            // Masking the sign bit makes the draw non-negative, so it can be
                            // compared with the positive threshold.
                            long draw = utilities.getRandom().nextLong() & 0x7fffffffffffffffL;
                            long newCount = count + 1L;
                            // Example: after 3 entries, newCount is 4 and the threshold is
                            // Long.MAX_VALUE / 4, so a draw replaces the entry about one time in
                            // four. The count grows whether or not the entry is replaced.
                            long threshold = Long.MAX_VALUE / newCount;
                            SharedPreferences.Editor editor = store.getPreferences().edit();
                            if (draw < threshold) {
                                editor.putString(valueKey, entry);
                            }
                            editor.putLong(countKey, newCount);
                            editor.apply();
                        }
                    }
                } else {
                    // Priority 6 is Log.ERROR; without an initialized config the notice goes only
                    // to the system log and nothing is sampled.
                    Log.println(6, logger.getTag(),
                            "Persisted config not initialized. Not logging error/warn");
                }

                break;

            }

            // Callback branch: the fields are cast back to the types that the response constructor
            // stored.
            default:

                ResponseCallback callback = (ResponseCallback)this.target;
                String message = this.message;
                Throwable error = (Throwable)this.error;

                callback.onResponse(message, code, error, (byte[])this.payload, (Map)this.extras);
        }

    }

    /**
     * Sets kind 1, so run passes message, code, error, payload and extras to target's onResponse.
     */
    public ConfigLogTask(String message, ResponseCallback target, int code, IOException error, byte[] payload, Map extras)
    {
        this.kind = 1;

        Checks.notNull(target);

        this.target = (Object)target;
        this.code = code;
        this.error = error;
        this.payload = (Object)payload;
        this.message = message;
        this.extras = extras;
    }


    /**
     * Sets kind 0; the logger is kept in extras, and run casts it back to reach its services and
     * cached values.
     */
    public ConfigLogTask(AppLogger logger, int code, String message, Object target, Object error, Object payload)
    {
        this.kind = 0;
        this.code = code;
        this.message = message;
        this.target = target;
        this.error = error;
        this.payload = payload;
        this.extras = ((Object)logger);
    }
}
