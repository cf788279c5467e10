package app.ads.camera.module.common;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import app.cache.storage.GalleryInserter;

/** Records a saved picture in the gallery (the media store). */
public final class SavedPictureRecorder {
    private SavedPictureRecorder() {
    }

    public static Uri record(File file, Context context, int width, int height, int orientation) {
        return GalleryInserter.insert(file, context, width, height, orientation);
    }
}
