package app.ads.camera.module.shadow.presenter;

import app.shadow.ui.adapter.WatermarkBean;
import app.ui.base2.ScreenContract;

/** The watermark panel's presenter: the chosen watermark entry, picks, and confirm or close. */
public interface WatermarkPanelPresenter {
    /** The chosen entry (its info's title is the watermark's key), or null. */
    ScreenContract getSelected();

    void selectWatermark(WatermarkBean bean);

    void onShow();

    void onConfirm();

    void close();
}
