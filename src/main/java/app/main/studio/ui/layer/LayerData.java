package app.main.studio.ui.layer;

import app.ads.camera.module.cutout.source.LayerImageSource;
import app.camera.preview.EditorLayerElement;

/** What a layer of the cutout edit page shows: its id and name, the picture it came from, its flag. */
public class LayerData extends EditorLayerElement {
    public String id;
    public String name;
    public LayerImageSource request;
    /** 1 for a layer restored at a saved position. */
    public int flag;
}
