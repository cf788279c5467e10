package app.ads.camera.module.photo.cartoon.camera.callback;

import app.ui.loading.overlay.OverlayHost;

/** The cartoon camera page as its presenter drives it. */
public interface FunCallback extends OverlayHost {
    void showResult(String result);

    void showError(String message);

    void close();

    /** The effect's dialog, on a device that runs it. */
    void showDialog();

    /** The ad, on a device that does not run the effect. */
    void showAd();

    void showPrivacy();

    void setText(String text);
}
