// Compile-time stand-in for a library type that the leftover ConfigLogTask uses.
package unnamed;

import android.content.pm.ApplicationInfo;

public class ProcessConfig {
    public final AppServices services;
    public Boolean isMainProcess;

    public ProcessConfig(AppServices services) {
        this.services = services;
    }

    /** Works out once whether this is the app's main process. */
    public synchronized void initialize() {
        if (isMainProcess == null) {
            ApplicationInfo info = services.context.getApplicationInfo();
            String current = ProcessInfo.currentProcessName();
            isMainProcess = info == null || info.processName == null || info.processName.equals(current);
        }
    }
}
