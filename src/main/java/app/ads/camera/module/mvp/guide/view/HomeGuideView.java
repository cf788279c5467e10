package app.ads.camera.module.mvp.guide.view;

import java.util.Map;

import app.ui.loading.overlay.OverlayHost;

/**
 * The photo-picking page of baby prediction as its presenter drives it.
 */
public interface HomeGuideView extends OverlayHost {
    void showTopImage(String uri);

    void showBottomImage(String uri);

    /** Shows the privacy notice the user has to accept before photos are uploaded. */
    void setListeners();

    /** Hands the finished prediction on: the source and the images by key. */
    void trackEvent(String source, Map<String, String> data);

    void onPageSelected(int position);
}
