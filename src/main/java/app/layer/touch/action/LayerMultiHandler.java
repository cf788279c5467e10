/*
 * The only handler here that does work in all three phases: it notifies the listener on down,
 * forwards each touch event to the view, and notifies it again in handle.
 */
package app.layer.touch.action;

import android.view.MotionEvent;

import app.sticker.layer.StickerView;

public class LayerMultiHandler implements TouchHandler {

    @Override
    public void handleDown(StickerView stickerView, MotionEvent event) {
        // Down passes the handled group layer to the listener, if one is set.
        if(stickerView.getLayerOperationListener() != null){
            stickerView.getLayerOperationListener().onLayerMultiDown(stickerView.getHandingGroupLayer());
        }
    }

    @Override
    public void handleTouch(StickerView stickerView, MotionEvent event) {
        // The raw event goes back to the view unchanged, with no null check on anything.
        stickerView.onTouchEvent2(event);
    }

    @Override
    public void handle(StickerView stickerView, MotionEvent event) {
        // Same null guard as on down; without a listener, handle does nothing.
        if(stickerView.getLayerOperationListener() != null){
            stickerView.getLayerOperationListener().onLayerMulti(stickerView.getHandingGroupLayer());
        }
    }
}
