package photo.watermark;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.concurrent.ExecutionException;

public interface ImageProcessor {
    /**
     * May block while loading. It passes on interruption and execution failures to the caller.
     */
    Bitmap loadBitmap(Context context, String imagePath) throws InterruptedException, ExecutionException;
    /**
     * Returns a blurred copy of the source, blurred by the given radius (the cover shown while a
     * fun effect is made).
     */
    Bitmap processBitmap(Context context, Bitmap source, int radius);
}
