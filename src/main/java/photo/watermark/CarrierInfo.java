/*
 * Implements ImageProcessor: blurs bitmaps at a fixed strength, and loads a bitmap for an
 * identifier by waiting on a cached future and decoding the bytes it yields, either through the
 * source's own processor when it asks to crop or capped to the screen size.
 */
package photo.watermark;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import app.crop.pipeline.transition.FutureCache;
import app.crop.flip.ImageSource;
import app.crop.flip.BitmapProcessor;
import app.base.core.feature.image.util.BlurUtils;
import app.base.core.bitmap.util.BitmapDecoder;
import app.cache.storage.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CarrierInfo implements ImageProcessor {

    @Override
    public Bitmap processBitmap(Context ctx, Bitmap bmp, int radius) {
        // Blur strength is fixed at 25, whatever radius the caller passes.
        Bitmap fastBlur = BlurUtils.buildBlurred(ctx, bmp, 25);
        // Throws if the blur returned null, so callers never receive null here.
        Intrinsics.checkNotNullExpressionValue(fastBlur, "fastBlur(\n            ctx,\n            bmp,\n            25\n        )");
        return fastBlur;
    }

    @Override
    public Bitmap loadBitmap(Context ctx, String identifier) throws InterruptedException, ExecutionException {
        Future<ImageSource> future = FutureCache.getInstance().take(identifier);
        // Blocks until the source is ready; interruption or a failed future propagates to the
        // caller.
        ImageSource source = future == null ? null : future.get();
        byte[] data = source == null ? null : source.getData();
        Bitmap decoded = null;
        BitmapProcessor processor = source == null ? null : source.getProcessor();
        // A null shouldCrop counts as false here.
        if (processor != null && Intrinsics.areEqual(processor.shouldCrop(), Boolean.TRUE)) {
            decoded = processor.decode(data);
        } else if (data != null) {
            // Otherwise the decode is capped to the screen's width and height.
            int maxWidth = ScreenUtils.getScreenWidth(ctx);
            int maxHeight = ScreenUtils.getScreenHeight(ctx);
            decoded = BitmapDecoder.decodeBitmap(data, maxWidth, maxHeight, true);
        }
        // Null when there is no future, no source, or no data.
        return decoded;
    }
}
