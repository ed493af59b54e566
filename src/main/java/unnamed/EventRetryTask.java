/*
 * One class serves two roles, chosen by constructor. With an executor holder it schedules a
 * Runnable or Callable after a delay. With a store owner it counts a retry on a batch of events
 * and reschedules. The retry path increments num_attempts for the given ids, records a
 * MAX_RETRIES_REACHED failure per transport for events at 16 or more attempts, deletes those rows,
 * and persists a ScheduledEvent due delayMillis later. The fields are typed Object and cast on
 * use, so only the method matching the constructor used works.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class EventRetryTask implements Schedulable, Executable {
    /**
     * 0 selects the Runnable path in schedule and every other value the Callable path; the
     * store-owner constructor sets 2.
     */
    public final int kind;
    public final Object owner;
    public final Object items;
    public final Object unit;
    public final long delayMillis;

    public EventRetryTask(StoreOwner owner, Iterable items, EventPriority unit, long delayMillis) {
        kind = 2;
        this.owner = owner;
        this.items = items;
        this.unit = unit;
        this.delayMillis = delayMillis;
    }

    @Override
    public ScheduledFuture schedule(ScheduledExecutor scheduler) {
        int kind = this.kind;
        Object unitValue = this.unit;
        long delayMillis = this.delayMillis;
        Object itemsValue = this.items;
        ScheduledExecutorHolder holder = (ScheduledExecutorHolder) this.owner;
        switch (kind) {
            case 0:
                {
                    Runnable runnable = (Runnable) itemsValue;
                    TimeUnit unit = (TimeUnit) unitValue;
                    return holder.executor.schedule(new RunnableTask(holder, runnable, scheduler, 1), delayMillis, unit);
                }
            default:
                {
                    Callable callable = (Callable) itemsValue;
                    TimeUnit unit = (TimeUnit) unitValue;
                    return holder.executor.schedule(new CallableTask(holder, callable, scheduler), delayMillis, unit);
                }
        }
    }

    @Override
    public Object execute() {
        StoreOwner owner = (StoreOwner) this.owner;
        Iterable items = (Iterable) this.items;
        EventPriority priority = (EventPriority) this.unit;
        EventStore store = (EventStore) owner.store;
        store.getClass();
        // An empty batch skips all database work but still reschedules below.
        if (items.iterator().hasNext()) {
            String sql = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ".concat(EventStore.buildIdList(items));
            SQLiteDatabase database = store.getDatabase();
            // The increment, the count and the delete share one transaction, so failures are
            // recorded for exactly the rows removed; if any step throws, endTransaction runs
            // without setTransactionSuccessful and all three roll back.
            database.beginTransaction();
            try {
                database.compileStatement(sql).execute();
                Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while (cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        String transportName = cursor.getString(1);
                        store.recordFailure(count, ReasonCode.MAX_RETRIES_REACHED, transportName);
                    }
                } finally {
                    cursor.close();
                }
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        // Example: a clock reading of 1000 with delayMillis 500 persists an event due at 1500.
        long fireAt = ((Clock) owner.clock).millis() + this.delayMillis;
        store.persist(new ScheduledEvent(fireAt, priority));
        return null;
    }

    public EventRetryTask(ScheduledExecutorHolder holder, Object items, long delayMillis, TimeUnit unit, int kind) {
        this.kind = kind;
        this.owner = holder;
        this.items = items;
        this.delayMillis = delayMillis;
        this.unit = unit;
    }
}
