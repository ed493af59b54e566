package unnamed;

import java.util.Comparator;

/**
 * Orders StorageActivity's game folders (kind 2, the one ordering the app uses): the largest
 * folder first, equal sizes by title ignoring case, a missing title as empty.
 */
public final class StorageItemComparator implements Comparator<StorageItem> {
    public final int kind;

    public StorageItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(StorageItem first, StorageItem second) {
        int bySize = Long.compare(second.size, first.size);
        if (bySize != 0) {
            return bySize;
        }
        return String.CASE_INSENSITIVE_ORDER.compare(first.title != null ? first.title : "",
                second.title != null ? second.title : "");
    }
}
