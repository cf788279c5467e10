package app.photo.editor.core.info;

import app.camera.preview.EditorLayerElement;

/** The info of a layer or background tile: id, type code, mask flag, tile key, layer index, element. */
public class LayerInfo {
    public int id;
    public int code;
    public boolean hasMask;
    public String tileKey;
    public int layerIndex;
    public EditorLayerElement layerElement;

    public EditorLayerElement getLayerElement() {
        return layerElement;
    }
}
