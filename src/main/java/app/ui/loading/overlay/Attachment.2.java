package app.ui.loading.overlay;

/**
 * Something that binds to an OverlayHost and can later be released.
 */
public interface Attachment {
    void release();
    void attach(OverlayHost overlayHost);
    void detach(OverlayHost overlayHost);
}
