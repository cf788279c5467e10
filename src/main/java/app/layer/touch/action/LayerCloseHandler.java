/*
 * Reports a close action to the view's layer operation listener, passing the group layer the view
 * is handling; the down and touch phases do nothing.
 */
package app.layer.touch.action;

import android.view.MotionEvent;

import app.sticker.layer.StickerView;

public class LayerCloseHandler implements TouchHandler {

    @Override
    public void handleDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void handleTouch(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void handle(StickerView stickerView, MotionEvent event) {
        // The listener may be null, and then the close action does nothing at all.
        if(stickerView.getLayerOperationListener() != null){
            stickerView.getLayerOperationListener().onLayerClose(stickerView.getHandingGroupLayer());
        }
    }
}
