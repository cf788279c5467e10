package app.media.lib.download.core.listener;

/** Hears the download of a store sticker. */
public interface StickerDownloadListener {
    void onDownloaded(String stickerId, String filePath);
}
