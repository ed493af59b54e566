/*
 * Abstract FragmentRecord adding an insertion-ordered, duplicate-free set of records.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class RecordHolder extends FragmentRecord {
    public final LinkedHashSet records = new LinkedHashSet();
}
