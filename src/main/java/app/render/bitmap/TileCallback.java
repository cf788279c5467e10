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

    /** Sets the pen up as the panel opens. */
    void init();

    /** The pen, as the doodle panel's tabs pick it. */
    void setMode(ToolMode.TouchTool mode);

    /** The size slider is being dragged, and let go. */
    void startDrag();

    void endDrag();
}
