package app.render.bitmap;

import app.base.callback.BaseListener;

/**
 * Listener with a single readiness signal and no payload.
 */
public interface ReadyCallback extends BaseListener {
    void onReady();

    /** The panel's save button: keep the work as a file. */
    void onSave();

    /** The panel's confirm button: apply the work. */
    void onConfirm();
}
