package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

/**
 * Reads single columns of a document through the content resolver, and closes cursors quietly.
 */
public final class DocumentsHelper {

    private DocumentsHelper() {
    }

    /**
     * The column's value in the document's first row. A missing row, a null value or a failed
     * query gives null.
     */
    public static String queryString(Context context, Uri documentUri, String column) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(documentUri, new String[]{column}, null, null, null);
            if (cursor == null || !cursor.moveToFirst() || cursor.isNull(0)) {
                return null;
            }
            return cursor.getString(0);
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return null;
        } finally {
            closeQuietly(cursor);
        }
    }

    /**
     * Null is skipped. Runtime failures while closing propagate; checked ones are ignored.
     */
    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }
}
