package app.ads.camera.module.resource.download;

import android.content.Context;

import app.core.face.resource.material.entity.EventTracker.sticker.AppContext2;
import task.DownloadCallback;
import task.AssetDownloader;

/**
 * Downloads a sticker material (a template's layer or background picture) into the store's
 * cutout folder (type 800000), named by its id; {@code from} says who asked for it.
 */
public final class StickerDownloader {
    public static final int TYPE_STICKER = 800000;

    public int download(Context context, AppContext2 sticker, String from, DownloadCallback callback) {
        return new AssetDownloader(context).download(sticker.getDownloadUrl(), sticker.getId(), TYPE_STICKER, callback);
    }
}
