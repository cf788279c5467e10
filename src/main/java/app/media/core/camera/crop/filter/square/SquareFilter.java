package app.media.core.camera.crop.filter.square;

import android.content.Context;

import app.gpu.lib.image.core.filter.base.AlertDialogCreator;

/** The filter a square (1:1) capture is shown through, made with the app's context. */
public class SquareFilter implements AlertDialogCreator {
    public final Context context;

    public SquareFilter(Context context) {
        this.context = context;
    }

    @Override
    public void dismiss() {
    }
}
