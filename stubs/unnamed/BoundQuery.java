// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: an SQL query with its bound arguments.
package unnamed;

import android.database.sqlite.SQLiteProgram;

import java.util.Arrays;

public final class BoundQuery {
    public final String sql;
    private final String[] bindings;

    private BoundQuery(int argumentCount, String sql) {
        this.sql = sql;
        this.bindings = new String[argumentCount];
    }

    public static BoundQuery acquire(int argumentCount, String sql) {
        return new BoundQuery(argumentCount, sql);
    }

    /** Arguments are numbered from 1. */
    public void bindNull(int index) {
        bindings[index - 1] = null;
    }

    public void bindString(int index, String value) {
        bindings[index - 1] = value;
    }

    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < bindings.length; i++) {
            if (bindings[i] == null) {
                program.bindNull(i + 1);
            } else {
                program.bindString(i + 1, bindings[i]);
            }
        }
    }

    public void release() {
        Arrays.fill(bindings, null);
    }
}
