/*
 * Reports a tap action to the view's layer operation listener with the group layer being handled;
 * the down and touch phases are left empty.
 */
package app.layer.touch.action;

import android.view.MotionEvent;

import app.sticker.layer.StickerView;

public class LayerTapHandler implements TouchHandler {
    @Override
    public void handleDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void handleTouch(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void handle(StickerView stickerView, MotionEvent event) {
        // With no listener registered the tap does nothing, since nothing else happens here.
        if(stickerView.getLayerOperationListener() != null){
            stickerView.getLayerOperationListener().onLayerTap(stickerView.getHandingGroupLayer());
        }
    }
}
