package app.render.bitmap;

import app.base.callback.BaseListener;
import app.camera.gesture.ToolMode;

/**
 * Tile callback combining per-index readiness, priority, style and lifecycle controls.
 */
public interface TileCallback extends BaseListener {
    void onTileReady(int index);
    void setPriority(int priority);
    void reset();
    void stop();

    void onDone();

    void setStyle(ToolMode.TouchTool style);
}
