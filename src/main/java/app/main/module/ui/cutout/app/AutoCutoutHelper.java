package app.main.module.ui.cutout.app;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import app.cutout.graffiti.page.ImageSegmenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The automatic cut of the cutout page: segments the photo and answers on the main thread. */
public final class AutoCutoutHelper {
    public static final AutoCutoutHelper callback = new AutoCutoutHelper();

    private final Handler main = new Handler(Looper.getMainLooper());

    private AutoCutoutHelper() {
    }

    /**
     * Finds the subject of {@code bitmap}; {@code result} gets (success, mask bytes, the subject on
     * a transparent background) on the main thread.
     */
    public void onResult(Bitmap bitmap, Function3<? super Boolean, ? super byte[], ? super Bitmap, ?> result) {
        if (bitmap == null) {
            main.post(() -> result.invoke(Boolean.FALSE, null, null));
            return;
        }
        ImageSegmenter.INSTANCE.segment(bitmap, (success, masks, foreground) -> {
            main.post(() -> result.invoke(success, masks, foreground));
            return Unit.INSTANCE;
        });
    }
}
