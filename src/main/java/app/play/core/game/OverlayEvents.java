package app.play.core.game;

import java.util.HashMap;

import app.ui.loading.overlay.OverlayHost;

/** The baby prediction page as its presenter drives it. */
public interface OverlayEvents extends OverlayHost {
    void showPrivacyDialog();

    void showOriginalImage(String path);

    void showRightImage(String path);

    void onPredictFailed(int errorCode);

    /** The faces' tag and the result pictures: tPath and bPath the cropped faces, each result's coeff its path, each path its label. */
    void onPredictSuccess(String faceTag, HashMap<String, String> paths);
}
