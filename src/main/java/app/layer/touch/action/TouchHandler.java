/*
 * Three phase callbacks, each given the sticker view and event; implementations leave unused
 * phases empty.
 */
package app.layer.touch.action;

import android.view.MotionEvent;

import app.sticker.layer.StickerView;

public interface TouchHandler {
    void handleDown(StickerView stickerView, MotionEvent event);
    void handleTouch(StickerView stickerView, MotionEvent event);
    void handle(StickerView stickerView, MotionEvent event);
}
