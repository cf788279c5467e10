package app.feature.cutout.ui.material.data.repo.repo;

import android.content.Context;

import app.feature.cutout.ui.material.data.repo.model.StickerItem;
import task.DownloadCallback;

/** Downloads a sticker of the panel through the download engine (the sticker type). */
public final class StickerDownloader {
    public static final StickerDownloader INSTANCE = new StickerDownloader();

    private StickerDownloader() {
    }

    public int download(Context context, StickerItem sticker, String from, DownloadCallback callback) {
        return new task.AssetDownloader(context).download(sticker.getDownloadUrl(), sticker.getId(),
                app.ads.camera.module.resource.download.StickerDownloader.TYPE_STICKER, callback);
    }
}
