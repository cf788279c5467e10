package app.cache.storage;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

import com.bramerel.edit.free.CameraApp;

/**
 * Screen metrics and small numeric helpers shared by the camera and editor pages.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /**
     * The full screen size in pixels of the application's display, width as x and height as y.
     */
    public static Point getScreenSize() {
        DisplayMetrics metrics = CameraApp.getGlobalContext().getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The screen width in pixels, the base the camera pages size their controls from (a shutter
     * of 0.14 of it, a slider of 0.12 of it).
     */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Converts dp to whole pixels, rounding to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Snaps a device orientation in degrees (0 to 359, as OrientationEventListener gives it) to 0,
     * 90, 180 or 270. The previous value is kept until the device has turned at least 50 degrees
     * away from it, so a device held near a diagonal does not flip back and forth; -1 as the
     * previous value means none yet.
     */
    public static int getOrientation(int orientation, int lastOrientation) {
        if (orientation < 0) {
            return lastOrientation;
        }
        boolean change = lastOrientation == -1;
        if (!change) {
            int dist = Math.abs(orientation - lastOrientation);
            dist = Math.min(dist, 360 - dist);
            change = dist >= 50;
        }
        if (change) {
            return ((orientation + 45) / 90 * 90) % 360;
        }
        return lastOrientation;
    }


    /**
     * Texture coordinates of the preview quad (a triangle strip: bottom left, bottom right, top
     * left, top right) for the camera's rotation, mirrored left to right when flipped. sizeChanged
     * is handed on by the renderer and changes nothing here.
     */
    /** getTexCoords under the video preview renderer's name. */
    public static float[] getTextureCoords(sdk.internal.data.net.api.model.Rotation rotation, boolean flipped, boolean sizeChanged) {
        return getTexCoords(rotation, flipped, sizeChanged);
    }

    public static float[] getTexCoords(sdk.internal.data.net.api.model.Rotation rotation, boolean flipped, boolean sizeChanged) {
        float[] coords;
        switch (rotation) {
            case ROTATION_90:
                coords = new float[]{1f, 1f, 1f, 0f, 0f, 1f, 0f, 0f};
                break;
            case ROTATION_180:
                coords = new float[]{1f, 0f, 0f, 0f, 1f, 1f, 0f, 1f};
                break;
            case ROTATION_270:
                coords = new float[]{0f, 0f, 0f, 1f, 1f, 0f, 1f, 1f};
                break;
            default:
                coords = new float[]{0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};
                break;
        }
        if (flipped) {
            for (int i = 0; i < coords.length; i += 2) {
                coords[i] = 1f - coords[i];
            }
        }
        return coords;
    }

    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        return Math.min(value, max);
    }

    /**
     * False when a device policy has switched the camera off for this user; the camera features
     * can't work then.
     */
    public static boolean checkCameraNotDisabled(android.content.Context context) {
        try {
            android.app.admin.DevicePolicyManager dpm = (android.app.admin.DevicePolicyManager)
                    context.getSystemService(android.content.Context.DEVICE_POLICY_SERVICE);
            return dpm == null || !dpm.getCameraDisabled(null);
        } catch (RuntimeException e) {
            return true;
        }
    }
}
