package app.data.content.remote;

/** The address of the wallpaper that the preview shows: empty until one has been chosen. */
public final class WallpaperUrlHolder {
    public static volatile String wallpaperUrl = "";

    public static String getWallpaperUrl() {
        return wallpaperUrl;
    }

    public static void setWallpaperUrl(String url) {
        wallpaperUrl = url == null ? "" : url;
    }
}
