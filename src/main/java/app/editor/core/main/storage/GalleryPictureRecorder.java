package app.editor.core.main.storage;

import android.content.Context;

import java.io.File;

import app.cache.storage.GalleryInserter;

/** Records a saved picture in the device's gallery. */
public final class GalleryPictureRecorder {
    private GalleryPictureRecorder() {
    }

    public static void insert(File file, Context context, int width, int height, int orientation) {
        GalleryInserter.save(file, context, width, height, orientation);
    }
}
