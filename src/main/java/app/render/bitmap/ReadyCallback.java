package app.render.bitmap;

import app.base.callback.BaseListener;

/**
 * Listener with a single readiness signal and no payload.
 */
public interface ReadyCallback extends BaseListener {
    void onReady();
}
