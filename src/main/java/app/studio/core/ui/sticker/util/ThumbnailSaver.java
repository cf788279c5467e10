package app.studio.core.ui.sticker.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import app.ads.camera.module.cutout.edit.ImageSaver;

/**
 * Saves the thumbnail of a finished cutout into the app's thumbnail folder: a PNG when the
 * picture keeps its transparency, a JPEG otherwise. Returns its path, or null.
 */
public final class ThumbnailSaver {
    private ThumbnailSaver() {
    }

    public static String save(Context context, Bitmap thumbnail, boolean transparent) {
        if (thumbnail == null) {
            return null;
        }
        File dir = new File(context.getFilesDir(), "thumbnail");
        String path = new File(dir, System.currentTimeMillis() + (transparent ? ".png" : ".jpg")).getAbsolutePath();
        boolean saved = transparent ? ImageSaver.savePng(thumbnail, path) : ImageSaver.saveJpeg(context, thumbnail, path, 90);
        return saved ? path : null;
    }
}
