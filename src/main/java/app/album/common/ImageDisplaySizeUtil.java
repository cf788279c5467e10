package app.album.common;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.ExifInterface;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.IOException;

/**
 * 图片显示尺寸计算
 */
public final class ImageDisplaySizeUtil {

    public static final String TAG = "\u0923\u0915\u094b\u091c\u0941\u0921\u0930";

    /**
     * Only bounds are decoded, so no pixel memory is allocated.
     */
    public static Point getTargetSize(String path, Activity activity) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opt);

        Point p = new Point(opt.outWidth, opt.outHeight);

        int width = p.x;
        int height = p.y;

        // A 90 or 270 degree EXIF rotation swaps width and height before scaling.
        boolean bRotate = isRotated(path);
        if (bRotate) {
            width = p.y;
            height = p.x;
        }

        // An unreadable file leaves outHeight at 0; a fixed 1600 by 1600 size is returned then.
        if (height == 0) {
            return new Point(1600, 1600);
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            float screenwidth = dm.widthPixels;
            float screenheight = dm.heightPixels;
            float scaleWidth;
            float scaleHeight;
            float scale;
            // scaleHeight is screen width over image width and scaleWidth is screen height over
            // image height; the smaller one scales both sides, keeping the aspect ratio. Example:
            // a 1080x1920 screen with a 540x960 image gives 2.0 for both, so the result is
            // 1080x1920.
            scaleHeight = screenwidth / width;
            scaleWidth = screenheight / height;
            if (scaleHeight > scaleWidth) {
                scale = scaleWidth;
                return new Point((int) (width * scale), (int) (height * scale));
            } else {
                scale = scaleHeight;
                return new Point((int) (width * scale), (int) (height * scale));
            }
        }
    }

    /**
     * Returns false when EXIF cannot be read, so unreadable files are treated as unrotated.
     */
    public static boolean isRotated(String path) {
        ExifInterface exif = null;
        try {
            exif = ExifHelper.open(path);
        } catch (IOException e) {
            Log.e(TAG, "could not read exif info of the image: " + path);
            return false;
        }

        // A missing orientation tag reads as -1 and falls to default, which means not rotated.
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
        boolean rotated = false;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotated = true;
                break;

            case ExifInterface.ORIENTATION_UNDEFINED:
            case ExifInterface.ORIENTATION_NORMAL:
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
            case ExifInterface.ORIENTATION_TRANSPOSE:
            case ExifInterface.ORIENTATION_TRANSVERSE:
            default:
                break;
        }

        return rotated;
    }

}
