package app.ads.camera.editor.cutout.loader;

/** Hears the cutout editor's ad loads. */
public interface CutoutAdLoadListener {
    /** The outcome of an ad that was to be loaded into the cache. */
    interface CacheAdapter {
        void onLoadFailed();

        void onLoadTimeout();
    }
}
