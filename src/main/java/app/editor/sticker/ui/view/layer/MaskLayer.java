package app.editor.sticker.ui.view.layer;

import android.graphics.Matrix;

import app.camera.preview.EditorLayerElement;
import app.drawing.erase.BaseLayer;

/**
 * A mask layer of the mask editor (the erase picture and the layer picture are its kinds): its
 * settings, shape style, depth and transform, copied from one mask to another.
 */
public abstract class MaskLayer extends BaseLayer {
    public String style;
    public int depth;
    public boolean filtered;
    /** Counts the times the mask's state was refreshed (each asks for a redraw). */
    public int stateVersion;

    public abstract MaskLayer copy();

    public int getLayerId() {
        return id;
    }

    public void setState(EditorLayerElement state) {
        this.layerProps = state;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public Matrix getTransform() {
        return new Matrix(getMatrix());
    }

    public void setTransform(Matrix transform) {
        setMatrix(transform);
    }

    public void setFiltered(boolean filtered) {
        this.filtered = filtered;
    }

    public void refreshState() {
        stateVersion++;
    }
}
