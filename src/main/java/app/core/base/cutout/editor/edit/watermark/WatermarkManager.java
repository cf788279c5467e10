package app.core.base.cutout.editor.edit.watermark;

import app.shadow.ui.adapter.WatermarkBean;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The watermark panel's state: the layer's watermark, the one selected and who is told to unlock. */
public class WatermarkManager {
    public static final WatermarkManager instance = new WatermarkManager();

    public WatermarkBean layer;
    public WatermarkBean selected;
    public Function0<Unit> unlockListener;

    public void setOnUnlockListener(Function0<Unit> listener) {
        unlockListener = listener;
    }

    public void setLayer(WatermarkBean watermark) {
        layer = watermark;
    }

    public void select(WatermarkBean watermark) {
        selected = watermark;
    }

    public void release() {
        layer = null;
        selected = null;
    }
}
