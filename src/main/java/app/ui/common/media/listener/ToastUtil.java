package app.ui.common.media.listener;

/**
 * Single callback that turns visibility on or off.
 */
public interface ToastUtil {
    void setVisible(boolean visible);
}
