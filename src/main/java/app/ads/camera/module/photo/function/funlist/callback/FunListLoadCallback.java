package app.ads.camera.module.photo.function.funlist.callback;

import app.ui.loading.overlay.OverlayHost;

/**
 * Load outcome callbacks on top of OverlayHost.
 */
public interface FunListLoadCallback extends OverlayHost {
    void onLoaded();

    void onError(String message);

    void hideLoading();

    void onResult(String anicode);

    void showEmpty();

    void setTag(String tag);
}
