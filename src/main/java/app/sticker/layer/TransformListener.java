/*
 * Receives a layer's transform matrix, plus start, update and end notifications that carry an int
 * mode.
 */
package app.sticker.layer;

import android.graphics.Matrix;

import app.drawing.erase.BaseLayer;

public interface TransformListener {

    void onTransform(BaseLayer layer, Matrix matrix);

    void onStart(BaseLayer layer, int mode);

    void onUpdate(BaseLayer layer, int mode);

    void onEnd();
}
