package app.ads.camera.module.feed.template;

/**
 * Callback pair for a tap that either completes or is cancelled.
 */
public interface TapCallback {
    void onTapped();

    void onCancelled();
}
