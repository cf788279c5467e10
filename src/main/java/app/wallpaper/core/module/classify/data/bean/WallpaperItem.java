package app.wallpaper.core.module.classify.data.bean;

import java.io.Serializable;

/** One wallpaper of a category: a picture, or a video (kind 1) for the live wallpaper. */
public final class WallpaperItem implements Serializable {
    public final int id;
    public final String title;
    public final String thumbUrl;
    public final String url;
    public final int width;
    public final int height;
    public final int kind;

    public WallpaperItem(int id, String title, String thumbUrl, String url, int width, int height, int kind) {
        this.id = id;
        this.title = title;
        this.thumbUrl = thumbUrl;
        this.url = url;
        this.width = width;
        this.height = height;
        this.kind = kind;
    }

    public final int getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final String getThumbUrl() {
        return thumbUrl;
    }

    public final String getUrl() {
        return url;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final boolean isVideo() {
        return kind == 1;
    }

    /** The name the downloaded file is kept under: the id and the address's extension. */
    public final String getFileName() {
        String ext = "";
        int slash = url == null ? -1 : url.lastIndexOf('/');
        int dot = url == null ? -1 : url.lastIndexOf('.');
        if (dot > slash) {
            ext = url.substring(dot);
        }
        return "wp_" + id + ext;
    }
}
