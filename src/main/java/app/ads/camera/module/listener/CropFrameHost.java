package app.ads.camera.module.listener;

import android.graphics.Bitmap;

import app.image.effect.EffectBase;

/** The owner of a crop frame: gives it the picture to cut and takes the cut picture back. */
public interface CropFrameHost {
    void onMessage(String msg);

    Bitmap getCurrentImage();

    /** The picture changed to {@code bitmap}, made by {@code effect} if an effect made it. */
    void onImageChanged(Bitmap bitmap, EffectBase effect);
}
