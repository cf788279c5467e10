package app.drawing.erase.sticker.touch;

import android.view.MotionEvent;

import app.ads.camera.module.util.TransformListener;

/** Takes the sticker canvas's touches in its controller mode, and applies a picture's alpha. */
public interface TouchController {
    boolean onTouch(MotionEvent event);

    void applyPicture(float alpha, TransformListener listener);
}
