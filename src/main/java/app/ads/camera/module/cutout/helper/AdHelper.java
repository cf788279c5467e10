package app.ads.camera.module.cutout.helper;

import app.ads.camera.module.cutout.edit.watermark.WatermarkItem;
import app.common.model.LayerItem;
import app.ui.data.ScreenNode;

/** The page's screens for the layer groups: the content screen, the watermark screen and the "all" node. */
public class AdHelper {
    public LayerItem activity;
    public WatermarkItem loader;
    public ScreenNode all = new ScreenNode(21100);

    public LayerItem getActivity() {
        return activity;
    }

    public WatermarkItem getLoader() {
        return loader;
    }

    public ScreenNode getAll() {
        return all;
    }
}
