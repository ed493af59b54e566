// Compile-time stand-in for a library type that the leftover ConfigLogTask uses.
package unnamed;

import android.util.Log;

public class AppLogger {
    public final AppServices services;
    private final String tag;
    public final LogChannel warnChannel;
    public char processMarker;
    public long buildNumber = -1L;

    public AppLogger(AppServices services, String tag) {
        this.services = services;
        this.tag = tag;
        this.warnChannel = new LogChannel(Log.WARN, tag);
    }

    public String getTag() {
        return tag;
    }

    /** "message: arg, arg, arg" with the null arguments left out; without args only the message. */
    public static String formatArgs(boolean withArgs, String message, Object first, Object second, Object third) {
        StringBuilder builder = new StringBuilder(message == null ? "" : message);
        if (!withArgs) {
            return builder.toString();
        }
        String separator = builder.length() == 0 ? "" : ": ";
        for (Object arg : new Object[]{first, second, third}) {
            if (arg == null) {
                continue;
            }
            builder.append(separator).append(arg);
            separator = ", ";
        }
        return builder.toString();
    }
}
