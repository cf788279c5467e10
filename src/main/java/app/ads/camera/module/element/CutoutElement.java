package app.ads.camera.module.element;

import app.ads.camera.module.cutout.source.LayerImageSource;
import app.studio.core.ui.background.BackgroundStyle;

/**
 * The element a cut layer shows: the request it was cut from, its file and its style (the
 * element's own imagePath and style, as the layer's element is its display info).
 */
public class CutoutElement extends app.camera.preview.EditorLayerElement {
    public LayerImageSource request;

    public BackgroundStyle getStyle() {
        return style;
    }
}
