package app.wallpaper.core.module.classify.data.bean;

import java.util.ArrayList;
import java.util.List;

/** One page of wallpapers as the server answered it; not a success when the request failed. */
public final class WallpaperPageResult {
    public final boolean success;
    public final List<WallpaperItem> items;
    public final boolean hasMore;

    public WallpaperPageResult(boolean success, List<WallpaperItem> items, boolean hasMore) {
        this.success = success;
        this.items = items == null ? new ArrayList<>() : items;
        this.hasMore = hasMore;
    }

    public final boolean isSuccess() {
        return success;
    }

    public final List<WallpaperItem> getItems() {
        return items;
    }

    public final boolean hasMore() {
        return hasMore;
    }
}
