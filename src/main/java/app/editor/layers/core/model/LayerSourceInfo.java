package app.editor.layers.core.model;

import app.editor.layers.core.sticker.request.StickerCutoutRequest;

/**
 * What a layer of the sticker layer registry was made from: its kind (type 1 a cutout, 3 and 6
 * the kinds drawn as layer types 2 and 3), the file path and name, the request it came from, its
 * mode and whether it is locked.
 */
public class LayerSourceInfo {
    public int type;
    public int mode;
    public String path;
    public String name;
    public boolean locked;
    public StickerCutoutRequest request;

    /** A copy of this tracker, kept apart from the layer's own. */
    public LayerSourceInfo apiResult() {
        LayerSourceInfo copy = new LayerSourceInfo();
        copy.type = type;
        copy.mode = mode;
        copy.path = path;
        copy.name = name;
        copy.locked = locked;
        copy.request = request;
        return copy;
    }
}
