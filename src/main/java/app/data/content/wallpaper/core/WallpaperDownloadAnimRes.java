package app.data.content.wallpaper.core;

import com.mmxjandroid.txcameracts.R;

/** Resources of the wallpaper download dialog: its progress animation. */
public final class WallpaperDownloadAnimRes {
    public static final Companion Companion = new Companion();

    private static final WallpaperDownloadAnimRes INSTANCE = new WallpaperDownloadAnimRes();

    public final int getAnimationRes() {
        return R.raw.lottie_saving;
    }

    public static final class Companion {
        public final WallpaperDownloadAnimRes getInstance() {
            return INSTANCE;
        }
    }
}
