// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: a prepared statement of a database.
package unnamed;

import androidx.work.impl.WorkDatabase;

public class StatementAdapter {
    public final WorkDatabase database;
    public final int kind;

    public StatementAdapter(WorkDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
