package app.core.base.cutout.editor.panel;

import app.drawing.erase.BaseLayer;
import app.shadow.ui.adapter.WatermarkBean;

/** The watermark panel's listener. */
public interface WatermarkPresenter {
    void close();

    void onShow();

    void apply();

    void dismiss();

    void onWatermarkClick(WatermarkBean watermark);

    BaseLayer getLayer();
}
