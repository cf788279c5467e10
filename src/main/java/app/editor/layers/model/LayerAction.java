/*
 * Ten layer operations in fixed order; None is last, with ordinal 9.
 */
package app.editor.layers.model;

/**
 * 图层操控操作
 */
public enum LayerAction {
    Add,
    Modify,
    Switch,
    Remove,
    RemoveAllCommon,
    ExportAllLayers,
    ExportAllLayersWithoutWatermark,
    ExportOneLayer,
    ExportOneLayerWithoutWatermark,
    None;

    LayerAction() {
    }
}
