/*
 * Ignores the down and touch phases and only asks the sticker view to clear its layer when handle
 * runs.
 */
package app.layer.touch.action;

import android.view.MotionEvent;

import app.sticker.layer.StickerView;

public class LayerClearHandler implements TouchHandler {

    @Override
    public void handleDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void handleTouch(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void handle(StickerView stickerView, MotionEvent event) {
        // Nothing here reads the event.
        stickerView.clearLayer();

    }
}
