// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: WorkManager's generated database.
package androidx.work.impl;

import android.database.sqlite.SQLiteDatabase;

public final class WorkDatabase_Impl extends WorkDatabase {
    public WorkDatabase_Impl(SQLiteDatabase database) {
        super(database);
    }
}
