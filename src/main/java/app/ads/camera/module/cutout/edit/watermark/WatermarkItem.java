package app.ads.camera.module.cutout.edit.watermark;

import app.common.model.LayerItem;

/** The watermark layer's screen. */
public interface WatermarkItem extends LayerItem {
}
