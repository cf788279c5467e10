package app.cutout.studio.ui.data;

import app.camera.preview.DisplayUtil;

/** A studio layer's element with its layer code (5 the placeholder). */
public class LayerInfo extends DisplayUtil {
    public int code;
}
