/*
 * Reports progress for an item by id, current out of total.
 */
package app.codec;

public interface ProgressListener {
    void onProgress(String id, long current, long total);

}
