package app.ui.common.media.listener;

/**
 * Single callback that turns visibility on or off.
 */
public interface VisibilityCallback {
    void setVisible(boolean visible);
}
