package app.media.lib.download.core.listener;

/** Hears the download of a store sticker. */
public interface AppContext2 {
    void onDownloaded(String stickerId, String filePath);
}
