/*
 * Receives per-item progress and a final result from MaterialLoader's coroutines.
 */
package app.sync;

public interface MaterialLoadListener {
    void onItemReady(int position, String title);

    void onCompleted(boolean needed);
}
