package app.ui.loading.overlay;

import app.widget.tracking.cache.model.OverlayDisplayStyle;

/**
 * Something that binds to an OverlayHost and can later be released. The lifecycle and display
 * calls (clear, pause, resume, close, reset, setTitle, show) are optional hooks for overlay tasks;
 * an attachment that has nothing to do for one keeps the default.
 */
public interface Attachment {
    default void clear() {
    }

    default void pause() {
    }

    default void resume() {
    }

    default void close() {
    }

    default void reset() {
    }

    void release();

    default void setTitle(String title) {
    }

    default void show(String title, String message, OverlayDisplayStyle style) {
    }

    void attach(OverlayHost overlayHost);

    void detach(OverlayHost overlayHost);

    /** Called once when a host takes the attachment on: it attaches to that host. */
    default void bind(OverlayHost overlayHost) {
        attach(overlayHost);
    }
}
