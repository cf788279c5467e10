/*
 * Start and finish callbacks for an int-keyed task; finish adds a boolean.
 */
package app.gallery.guide.item.model;

public interface MediaItemTaskListener {
    void onStart(int i, AdView downloadTask);

    void onFinish(int i, AdView downloadTask, boolean z);
}
