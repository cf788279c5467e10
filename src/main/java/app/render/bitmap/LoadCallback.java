/*
 * Receives string data tagged with a source string, plus a finish call.
 */
package app.render.bitmap;

import app.base.callback.BaseListener;

public interface LoadCallback extends BaseListener {
    void onData(String data, String source);
    void onFinish();
}
