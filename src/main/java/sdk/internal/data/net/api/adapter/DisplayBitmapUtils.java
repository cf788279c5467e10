package sdk.internal.data.net.api.adapter;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.util.TypedValue;
import android.view.View;

import java.io.IOException;

import sdk.ads.camera.media.bitmap.Rotator;
import sdk.ads.camera.module.gl.FlipMatrices;
import sdk.extra.data.album.helper.BitmapLoader;
import sdk.internal.data.net.api.model.Rotation;

public class DisplayBitmapUtils {
    public static float dpToPx(Context context, float dp) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP.
        return TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
    }

    public static float getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isNarrowScreen(Context context) {
        // A height-to-width ratio of at most 1.75 counts as narrow. For example, 1920/1080 is
        // about 1.78, which is not narrow.
        return ((float) context.getResources().getDisplayMetrics().heightPixels) / getScreenWidth(context) <= 1.75f;
    }

    public static Bitmap loadBitmap(Context context, String uri, int maxWidth, int maxHeight) {
        return BitmapLoader.INSTANCE.load(context, uri, maxWidth, maxHeight);
    }

    /**
     * Picks the smaller of the rounded per-axis ratios, so the decoded image stays at least about
     * the requested size. It need not be a power of two. For example, 4000x3000 with a 1000x1000
     * request gives min(3, 4) = 3. A request of 0 divides to infinity or NaN, and the rounding
     * turns that into an unusable sample size.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = Math.round(((float) height) / ((float) reqHeight));
            int halfWidth = Math.round(((float) width) / ((float) reqWidth));
            inSampleSize = halfHeight < halfWidth ? halfHeight : halfWidth;
        }
        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the dimensions without allocating pixels. The flag must be
        // cleared before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        try {
            // Only the 90 and 270 EXIF orientations are corrected. The 180 and mirrored
            // orientations are returned unrotated.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                return Rotator.rotate(bitmap, 90);
            }
            if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                return Rotator.rotate(bitmap, 270);
            }
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return bitmap;
        }
    }

    @TargetApi(11)
    public static void animateRotation(View view, int degrees) {
        ObjectAnimator.ofFloat(view, View.ROTATION, view.getRotation(), (float) degrees).start();
    }

    public static float flip(float f) {
        // Maps 0 to 1 and every other value to 0, which mirrors 0/1 texture coordinates.
        return f == 0.0f ? 1.0f : 0.0f;
    }

    public static float[] getRotationMatrix(Rotation rotation, boolean flipH, boolean flipV) {
        float[] result;
        switch (rotation) {
            case ROTATION_90:
                result = FlipMatrices.ROTATE_90;
                break;
            case ROTATION_180:
                result = FlipMatrices.ROTATE_180;
                break;
            case ROTATION_270:
                result = FlipMatrices.ROTATE_270;
                break;
            default:
                result = FlipMatrices.NONE;
                break;
        }
        // Horizontal flip mirrors the x coordinates, vertical flip the y coordinates.
        if (flipH) {
            // Builds a new array instead of writing in place, so the shared FlipMatrices constants
            // stay unchanged. This assumes 8 values, stored as x,y pairs.
            result = new float[]{flip(result[0]), result[1], flip(result[2]), result[3], flip(result[4]), result[5], flip(result[6]), result[7]};
        }
        if (flipV) {
            result = new float[]{result[0], flip(result[1]), result[2], flip(result[3]), result[4], flip(result[5]), result[6], flip(result[7])};
        }
        return result;
    }
}
