package app.ads.camera.module.hint.util.loader;

/** An ad that ScrollHintView shows while the list scrolls, once it is ready. */
public interface ScrollHintAd {
    boolean isReady();

    void show();

    void hide();
}
