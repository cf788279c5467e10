package app.photo.editor.core.sticker.layer;

import android.graphics.Matrix;

import app.photo.editor.core.info.LayerInfo;

/**
 * A cut layer group of the sticker canvas (the canvas's {@code LayerGroup}) and the info it was made
 * from; the studio's effect edit places it and shows or hides it.
 */
public interface EffectEditLayerGroup extends EffectEditLayer {
    LayerInfo getLayerInfo();

    Matrix getMatrix();

    app.drawing.erase.BaseLayer setMatrix(Matrix matrix);

    void setEnabled(boolean enabled);
}
