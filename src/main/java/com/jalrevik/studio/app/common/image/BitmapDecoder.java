package com.jalrevik.studio.app.common.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Decodes the picture at a path; null when there is none or it can't be read. */
public final class BitmapDecoder {
    private BitmapDecoder() {
    }

    public static Bitmap decode(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }
}
