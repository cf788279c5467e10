package app.gallery.guide.item.app;

/**
 * The album screen as its selector sees it: the host page, the item it works on, and the call to
 * empty the album's selection.
 */
public interface OnAlbumListener {
    ImmersiveHost getHost();

    BaseItem getBaseItem();

    void clearAlbum();
}
