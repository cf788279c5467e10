package app.camera.main.common.media;

import android.content.Context;
import android.graphics.Bitmap;

import app.image.effect.ImageSaver;

/** Writes a picture as a JPEG at a path, with no gallery entry. */
public final class MediaSaver {
    private MediaSaver() {
    }

    public static void save(Context context, Bitmap bitmap, String path, int quality) {
        ImageSaver.saveBitmapWithQuality(context, bitmap, path, false, false, quality);
    }
}
