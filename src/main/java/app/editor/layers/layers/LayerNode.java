package app.editor.layers.layers;

/** A layer that stands as a node of the layer tree. */
public class LayerNode extends LayerBase {
}
