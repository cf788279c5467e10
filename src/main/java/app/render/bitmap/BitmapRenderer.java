/*
 * Listener contract, extending BaseListener, through which a bitmap is set, updated and read back,
 * tiles are reported by index, and a touch-tool style is chosen.
 */
package app.render.bitmap;

import android.graphics.Bitmap;
import app.base.callback.BaseListener;
import app.camera.gesture.ToolMode;

public interface BitmapRenderer extends BaseListener {
    void onTileReady(int tileIndex);
    void reset();

    void setBitmap(Bitmap bitmap);
    void updateBitmap(Bitmap bitmap);

    Bitmap getBitmap();

    void stop();

    void setStyle(ToolMode.TouchTool style);

    /** The size slider started moving. */
    void onSeekStart();

    /** Keeps what was painted. */
    void apply();
}
