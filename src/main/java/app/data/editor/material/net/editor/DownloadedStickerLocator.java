package app.data.editor.material.net.editor;

import android.content.Context;

import java.io.File;

import app.sticker.download.StorePaths;

/** Finds where a store sticker material is kept once downloaded. */
public class DownloadedStickerLocator {
    public static final DownloadedStickerLocator instance = new DownloadedStickerLocator();

    /** The sticker's downloaded file, or null while the material with this id is not downloaded. */
    public BaseResp fetch(Context context, String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        File file = new File(StorePaths.getDownloadFilePath(context, 900000), StorePaths.getDownloadFileName(id, 900000));
        return file.exists() ? new BaseResp(file.getAbsolutePath()) : null;
    }
}
