// Compile-time stand-in for a library type that the leftover roles of DispatchRunnable use: the thread settings tasks run with.
package unnamed;

import android.os.StrictMode;

public class ThreadPriorityTask {
    public int priority;
    public StrictMode.ThreadPolicy policy;
}
