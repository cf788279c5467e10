package app.ui.core.feature.edit.control;

import app.shadow.ui.adapter.WatermarkBean;
import app.ui.base2.ScreenContract;

/** The presenter of the watermark panel: the watermark screen it edits, the picked watermark, the panel's tip and close. */
public interface WatermarkEditPresenter {
    ScreenContract getWatermark();

    void onWatermarkSelected(WatermarkBean bean);

    void onShow();

    void onTipClick();

    void close();
}
