package app.common.editor.background;

import android.graphics.Bitmap;

/** Captures of the page's layers. */
public final class BitmapCapture {
    private BitmapCapture() {
    }

    public interface Callback {
        void onCaptured(Bitmap bitmap);
    }
}
