package app.gallery.guide.item;

/**
 * String ids of the gallery: relative day labels and the display names of well-known albums.
 */
public final class AppHolder {
    public static final int today_text = R.string.today_text;
    public static final int yesterday_text = R.string.yesterday_text;
    public static final int album_camera = R.string.album_camera;
    public static final int album_screenshot = R.string.album_screenshot;
    public static final int album_wechat = R.string.album_wechat;
    public static final int album_download = R.string.album_download;
    public static final int album_pictures = R.string.album_pictures;
    public static final int photo_has_already_deleted = R.string.photo_has_already_deleted;
    public static final int sticker = R.string.sticker;

    /** The gallery's open session and whether its album page is paused. */
    public static final AppHolder instance = new AppHolder();
    public app.gallery.feature.album.state.GallerySession selector;
    public boolean paused;

    private AppHolder() {
    }

    /** The selector of the picker on top (the album list presenter's PhotoSelector), or null. */
    public static app.album.common.AlbumSharedData get() {
        return app.album.common.ImageStore.INSTANCE.getLayer();
    }

    public final app.gallery.feature.album.state.GallerySession getSelector() {
        return selector;
    }

    public final void setPaused(boolean paused) {
        this.paused = paused;
    }
}
