package app.data.content.core.wallpaper.wallpaper;

/** Holds the callback of an asynchronous load of the wallpaper page. */
public final class WallpaperLoadCallbacks {
    private WallpaperLoadCallbacks() {
    }

    /** Told when the load finished, or when its result was cleared. */
    public interface AsyncCall {
        void onLoaded();

        void onCleared();
    }
}
