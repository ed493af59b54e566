/*
 * Callback for coded events carrying text and a long, plus progress.
 */
package unnamed;

public interface EventCallback {
    void onEvent(int i, String str, long j);

    void onProgress(int i, long j);
}
