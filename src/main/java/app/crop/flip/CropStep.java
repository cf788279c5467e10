/*
 * Crop step that works out the target output size, attaches a lazy decoder to the request's result
 * and starts loading the source image. The size goes in the static width and height fields shared
 * by every ProcessStep, and the decoder reads and changes them later when it runs. The decoder
 * either center-crops to a square or decodes at screen size, then may apply a ratio crop.
 */
package app.crop.flip;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bramerel.edit.free.CameraApp;

import app.crop.core.CropRequest;
import app.gpu.lib.image.core.filter.base.AlertDialogCreator;
import app.media.core.camera.crop.filter.effect.CropFilter;
import app.media.core.camera.crop.filter.square.SquareFilter;
import app.ads.camera.module.preview.cropping.CropType;
import app.cache.storage.DeviceUtils;
import app.media.core.camera.util.ExifUtils;
import app.base.core.bitmap.util.BitmapDecoder;

public class CropStep extends ProcessStep {
    public Bitmap result;

    @Override
    public void setResult() {
        super.setResult();
        if (result != null) {
            getTask().setResult(result);
            result = null;
        }
    }

    @Override
    public CropRequest process(final CropRequest task) {
        width = task.getConfig().getWidth();
        height = task.getConfig().getHeight();
        // A 1:1 crop keeps the smaller side, e.g. 1080x1920 becomes 1080x1080.
        if (task.getConfig().getCropType() == CropType.CROP_TYPE_1_1) {
            if (width > height) {
                width = height;
            } else {
                height = width;
            }
        }
        if (task.getTask() != null)
            getTask().setTask(task.getTask());
        // The processor is not run here; decode runs later with whatever width and height hold at
        // that time.
        task.getResult().setProcessor(new BitmapProcessor() {
            @Override
            public boolean shouldCrop() {
                // isSquare() checks this step's own task ratio, while task.isSquare() asks the
                // request passed to process.
                return isSquare() || (width == height) || task.isSquare();
            }

            @Override
            public Bitmap decode(byte[] data) {
                if (shouldCrop()) {
                    Point point = DeviceUtils.getScreenSize();
                    int screenWidth = point.x;
                    int screenHeight = point.y;
                    Bitmap bmp;
                    try {
                        if (width == height) {
                            // The square side is capped by the smaller screen side, e.g. screen
                            // 1080x2340 and width 1440 give 1080x1080; this also changes the
                            // shared static size.
                            height = width = Math.min(Math.min(screenHeight, screenWidth), width);
                            // Glide is told not to cache on disk or in memory, and get() blocks
                            // until the bitmap is ready, so decode must not run on the main
                            // thread.
                            bmp = Glide.with(CameraApp.getGlobalContext()).asBitmap().load(data).centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(width, height).get();
                        } else {
                            // swap the target size when the picture ends up rotated by 90 or 270 degrees
                            if ((ExifUtils.getOrientation(data) + task.getConfig().getRotation()) % 180 != 0) {
                                int temp = height;
                                height = width;
                                width = temp;
                            }
                            bmp = BitmapDecoder.decodeRegion(data, screenWidth, screenHeight, false);
                        }

                        if (isSquare()) {
                            CropFilter renderer = new CropFilter();
                            renderer.setSource(task.getRatio());
                            bmp = cropBitmap(renderer, bmp);
                        }
                    } catch (Exception e) {
                        bmp = null;
                        e.printStackTrace();
                    }
                    return bmp;
                } else {
                    return null;
                }
            }

            @Override
            public AlertDialogCreator getFirstToast() {
                if (task.isSquare()) {
                    return new SquareFilter(CameraApp.getGlobalContext());
                }
                return null;
            }

            @Override
            public AlertDialogCreator getSecondToast() {
                return null;
            }
        });
        task.getConfig().getLoader().load("", "",
                task.getTarget(),
                task.getConfig().getSource(), width, height);
        // Returning null means a following step in the chain gets a null task from execute.
        return null;
    }
}
