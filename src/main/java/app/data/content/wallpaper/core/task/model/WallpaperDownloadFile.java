package app.data.content.wallpaper.core.task.model;

/** A file to download for a wallpaper: its address and the name it is kept under. */
public final class WallpaperDownloadFile {
    public final String url;
    public final String fileName;

    public WallpaperDownloadFile(String url, String fileName) {
        this.url = url;
        this.fileName = fileName;
    }

    public final String getUrl() {
        return url;
    }

    public final String getFileName() {
        return fileName;
    }
}
