/*
 * Test-only stand-in for android.app.wallpaper.WallpaperDescription (API 36), which android-all 15
 * lacks: Robolectric 4.18.1's ShadowWallpaperManager names it in method signatures, so without it
 * WallpaperManager can't even be loaded under SDK 35. Nothing calls it below API 36.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
    private WallpaperDescription() {
    }
}
