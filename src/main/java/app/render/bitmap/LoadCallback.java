package app.render.bitmap;

import app.base.callback.BaseCallback;

/**
 * Callback delivering string data with its source, then a finish signal.
 */
public interface LoadCallback extends BaseCallback {
    void onData(String data, String source);
    void onFinish();
}
