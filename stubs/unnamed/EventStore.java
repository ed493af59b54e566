// Compile-time stand-in for a library type that the leftover EventRetryTask uses.
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;

/** The events database, with the drop counts and next call times it keeps. */
public class EventStore {
    public final SQLiteOpenHelper openHelper;
    public final Map<String, Long> droppedCounts = new HashMap<>();
    public final Map<EventPriority, Long> nextCallTimes = new HashMap<>();

    public EventStore(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    /** "(id1,id2,...)" from event ids; only numbers go into the SQL. */
    public static String buildIdList(Iterable ids) {
        StringBuilder builder = new StringBuilder("(");
        for (Object id : ids) {
            if (builder.length() > 1) {
                builder.append(',');
            }
            builder.append(((Number) id).longValue());
        }
        return builder.append(')').toString();
    }

    public SQLiteDatabase getDatabase() {
        return openHelper.getWritableDatabase();
    }

    public synchronized void recordFailure(int count, ReasonCode reason, String transportName) {
        droppedCounts.merge(transportName + "/" + reason, (long) count, Long::sum);
    }

    public synchronized void persist(ScheduledEvent event) {
        nextCallTimes.put(event.priority, event.fireAtMillis);
    }
}
