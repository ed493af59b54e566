// Compile-time stand-in for a library type that the leftover ConfigLogTask uses.
package unnamed;

import android.util.Log;

/** Writes messages of one priority under one tag. */
public final class LogChannel {
    public final int priority;
    public final String tag;

    public LogChannel(int priority, String tag) {
        this.priority = priority;
        this.tag = tag;
    }

    public void log(String message) {
        Log.println(priority, tag, message);
    }
}
