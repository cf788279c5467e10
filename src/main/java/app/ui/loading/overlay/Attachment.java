package app.ui.loading.overlay;

import app.widget.tracking.cache.model.AdStyle;

/**
 * Lifecycle and display calls shared by overlay tasks; show takes title, message and an AdStyle.
 */
public interface Attachment {
    void clear();

    void pause();

    void resume();

    void close();

    void reset();

    void release();

    void setTitle(String title);

    void show(String title, String message, AdStyle style);
}
