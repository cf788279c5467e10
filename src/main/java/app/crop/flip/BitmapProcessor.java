/*
 * Interface for a step's image-decoding hook: whether to crop, how to decode bytes, and two
 * optional dialogs.
 */
package app.crop.flip;

import android.graphics.Bitmap;

import app.gpu.lib.image.core.filter.base.AlertDialogCreator;

public interface BitmapProcessor {
    boolean shouldCrop();

    AlertDialogCreator getSecondToast();

    Bitmap decode(byte[] data);

    AlertDialogCreator getFirstToast();
}
