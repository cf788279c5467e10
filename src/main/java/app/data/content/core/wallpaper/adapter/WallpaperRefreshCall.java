package app.data.content.core.wallpaper.adapter;

import com.bramerel.edit.free.wallpaper.video.WallpaperDeActivity;

import app.data.content.core.wallpaper.wallpaper.WallpaperLoadCallbacks;

public class WallpaperRefreshCall implements WallpaperLoadCallbacks.AsyncCall {
    public final WallpaperDeActivity activity;

    @Override // app.data.content.core.wallpaper.wallpaper.WallpaperLoadCallbacks.AsyncCall
    public void onCleared() {
    }

    public WallpaperRefreshCall(WallpaperDeActivity wallpaperDeActivity) {
        this.activity = wallpaperDeActivity;
    }

    @Override // app.data.content.core.wallpaper.wallpaper.WallpaperLoadCallbacks.AsyncCall
    public void onLoaded() {
        WallpaperDeActivity.refreshAll(this.activity);
    }
}
