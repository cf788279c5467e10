/*
 * Listener that follows StreamTask changes and a scale value, along with resume, pause, draw and
 * frame callbacks.
 */
package app.render.bitmap;

import app.base.callback.BaseListener;
import app.media.player.source.stream.StreamTask;

public interface SurfaceListener extends BaseListener {
    void onTaskChanged(StreamTask task);
    void setScale(float value);

    void onResume();

    void onPause();

    void onDraw();
    void onFrame();
}
