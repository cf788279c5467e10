package app.widget.tracking.cache.model;

/**
 * Display style an overlay task is shown with (see Attachment.show).
 */
public interface OverlayDisplayStyle {
}
