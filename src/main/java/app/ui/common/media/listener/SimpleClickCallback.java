package app.ui.common.media.listener;

/**
 * Single-method click callback, so it can be implemented as a lambda.
 */
public interface SimpleClickCallback {
    void onClick();
}
