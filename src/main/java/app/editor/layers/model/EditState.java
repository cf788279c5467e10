/*
 * Mutable record of one layer edit: the layer and its index, a selected index, an optional matrix,
 * the action, the watermark mode and a FilterStore of filter settings. The layer renderer reads it
 * through the alias getters. copy gives a second state that shares the same layer, matrix and
 * filter store objects.
 */
package app.editor.layers.model;

import android.graphics.Matrix;
import app.editor.layers.model.config.Layer;

public final class EditState {

    /**
     * Each new state gets its own store, but copy passes this same reference on, so filter changes
     * made through a copy also show in the original.
     */
    public FilterStore filterStore = new FilterStore();
    public Layer layer;
    public int layerIndex;
    public Matrix matrix;
    public int selectedIndex;
    public LayerAction layerAction;
    public WatermarkMode watermarkMode;

    public EditState() {
        // Both indices start at -1, a value no zero-based position takes, while layer and matrix
        // start as null.
        this.layerIndex = -1;
        this.layerAction = LayerAction.None;
        this.watermarkMode = WatermarkMode.Common;
        this.selectedIndex = -1;
    }

    public final Layer getLayer() {
        return this.layer;
    }

    public final void setLayer(Layer layer) {
        this.layer = layer;
    }

    public final int getLayerIndex() {
        return this.layerIndex;
    }

    public final void setLayerIndex(int layerIndex) {
        this.layerIndex = layerIndex;
    }

    public final Matrix getMatrix() {
        return this.matrix;
    }

    public final void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    public final LayerAction getLayerAction() {
        return this.layerAction;
    }

    public final void setLayerAction(LayerAction layerAction) {
        this.layerAction = layerAction;
    }

    public final WatermarkMode getWatermarkMode() {
        return this.watermarkMode;
    }

    public final void setWatermarkMode(WatermarkMode watermarkMode) {
        this.watermarkMode = watermarkMode;
    }

    // The names the layer renderer (app/render/layer/LayerRenderer) reads an op under: the index,
    // the second index of a switch, the flags, the stage type and the action.
    public final int getIndex() {
        return this.layerIndex;
    }

    public final int getIndex2() {
        return this.selectedIndex;
    }

    /**
     * Returns the same object as getFilterStore.
     */
    public final FilterStore getFlags() {
        return this.filterStore;
    }

    public final WatermarkMode getLayerType() {
        return this.watermarkMode;
    }

    public final LayerAction getAction() {
        return this.layerAction;
    }

    public final FilterStore getFilterStore() {
        return this.filterStore;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final void setSelectedIndex(int i) {
        this.selectedIndex = i;
    }

    /**
     * Assigns fields one by one; layer, filterStore and matrix are references, so the copy and the
     * original point at the same objects, while layerIndex and the two enum values are copied as
     * plain values.
     */
    public final EditState copy() {
        EditState editState = new EditState();
        editState.layer = layer;
        editState.filterStore = filterStore;
        editState.layerIndex = layerIndex;
        editState.layerAction = layerAction;
        editState.watermarkMode = watermarkMode;
        editState.matrix = matrix;
        return editState;
    }
}
