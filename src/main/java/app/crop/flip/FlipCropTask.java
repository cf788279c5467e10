/*
 * Prepares a flip crop step. execute reads the target size from the CropParams and makes it square
 * for 1:1 crops. It then installs a BitmapProcessor on the request, which later decodes the bytes,
 * mirrors them when auto mirror is on, and applies the flip options. Finally execute asks the
 * saver, if there is one, to save with empty paths and the computed size. The inherited width and
 * height fields are shared state: execute sets them and the processor may shrink them again when
 * it runs.
 */
package app.crop.flip;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bramerel.edit.free.CameraApp;

import app.ads.core.base.common.widget.toast.CaptureCropFilter;
import app.base.core.bitmap.util.BitmapDecoder;
import app.ads.camera.module.preview.cropping.CropType;
import app.camera.preview.common.edit.filter.config.ProcessConfig;
import app.camera.preview.common.edit.filter.view.AppCrop;
import app.cache.storage.CameraPreferences;
import app.cache.storage.DeviceUtils;
import app.crop.flip.TaskParams;
import app.crop.task.BitmapProcessor;
import app.crop.task.ProcessStep;

public class FlipCropTask extends ProcessStep {
    /**
     * setResult hands this to the activity and then clears it, so the same bitmap is not delivered
     * twice.
     */
    public Bitmap resultBitmap;

    @Override
    public void setResult() {
        super.setResult();
        if (resultBitmap != null) {
            getActivity().setResult(resultBitmap);
            resultBitmap = null;
        }
    }

    @Override
    public TaskParams execute(TaskParams params) {
        byte[] data = params.getData();
        // These inherited fields are read later by the processor callback below.
        width = params.getCropParams().getWidth();
        height = params.getCropParams().getHeight();
        // a 1:1 crop uses the smaller side for both dimensions
        if (params.getCropParams().getCropType() == CropType.CROP_TYPE_1_1) {
            // For example, 1200x900 becomes 900x900.
            if (height > width) {
                height = width;
            } else {
                width = height;
            }
        }
        params.setData(data);
        params.getRequest().setProcessor(new BitmapProcessor() {
            @Override
            public Bitmap process(byte[] bytes) {
                Point point = DeviceUtils.getScreenSize();
                int screenWidth = point.x;
                int screenHeight = point.y;
                try {
                    Bitmap bitmap;
                    if (width == height) {
                        // Square targets are capped at the screen's shorter side, e.g. 1440x1440
                        // on a 1080x1920 screen becomes 1080x1080, while 900x900 stays 900x900.
                        int min = Math.min(Math.min(screenHeight, screenWidth), width);
                        width = min;
                        height = min;
                        // get() blocks until the decode finishes, and both caches are skipped so
                        // every capture is decoded from its own bytes.
                        bitmap = Glide.with(CameraApp.getGlobalContext())
                                .asBitmap()
                                .load(bytes)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(width, height)
                                .get();
                    } else {
                        // Non-square crops are decoded against the screen size; the target width
                        // and height are not used here.
                        bitmap = BitmapDecoder.decodeBitmap(bytes, screenWidth, screenHeight, false);
                    }
                    // horizontal mirror
                    Matrix matrix = new Matrix();
                    // A negative x scale mirrors left to right; the matrix is used only when auto
                    // mirror is enabled.
                    matrix.preScale(-1, 1);
                    if (CameraPreferences.getInstance().isAutoMirror()) {
                        try {
                            // The original is recycled only after the mirrored copy exists; on
                            // OutOfMemoryError the unmirrored bitmap is kept and processing
                            // continues.
                            Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                                    bitmap.getHeight(), matrix, false);
                            bitmap.recycle();
                            bitmap = bitmap1;
                        } catch (OutOfMemoryError e) {
                        }
                    }
                    // Flip options are applied after mirroring, so they act on the already
                    // mirrored image.
                    if (isFlipEnabled()) {
                        ProcessConfig processConfig = new ProcessConfig();
                        processConfig.setOptions(params.getFlip());
                        bitmap = applyFlip(processConfig, bitmap);
                    }
                    return bitmap;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public CaptureCropFilter getToast() {
                // A toast is produced only when the task params ask for one.
                return params.isShowToast() ? new AppCrop(CameraApp.getGlobalContext()) : null;
            }

            @Override
            public CaptureCropFilter getErrorToast() {
                return null;
            }

            @Override
            public boolean shouldCrop() {
                return true;
            }
        });
        // The saver is optional here; it receives empty paths, and height is passed before width,
        // the same order ResizeTask uses.
        if (params.getCropParams().getProcessor() != null) {
            params.getCropParams().getProcessor()
                    .save("", "", params.getTaskId(),
                            params.getCropParams().getQuality(),
                            height, width);
        }
        return null;
    }

}
