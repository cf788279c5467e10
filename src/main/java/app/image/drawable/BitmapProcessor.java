package app.image.drawable;

import android.view.View;
import android.view.ViewTreeObserver;

/** Takes a layout listener off the view once it has done its work. */
public final class BitmapProcessor {
    private BitmapProcessor() {
    }

    public static void attach(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
}
