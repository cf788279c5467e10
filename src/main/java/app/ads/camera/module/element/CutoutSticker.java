package app.ads.camera.module.element;

import app.ads.camera.module.cutout.source.AdRequest;
import app.studio.core.ui.background.BackgroundStyle;

/** The element a cut layer shows: the request it was cut from, its file and its style. */
public class CutoutSticker {
    public AdRequest request;
    public String imagePath;
    public BackgroundStyle style;

    public BackgroundStyle getStyle() {
        return style;
    }
}
