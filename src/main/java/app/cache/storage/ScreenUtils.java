package app.cache.storage;

import android.content.Context;

public class ScreenUtils {
    public static int screenWidth;
    public static int screenHeight;
    public static float density;

    /**
     * 屏幕密度，dpi转为px，用于距离，宽高的动态设置
     *
     * @return px值
     */
    public static int dip2px(Context context, float dipValue) {
        // Density is read from the first context passed in and cached for all later calls; 0 means
        // not yet read.
        if (density == 0) {
            density = context.getResources().getDisplayMetrics().density;// 屏幕密度倍率
        }
        // Adding 0.5 rounds to nearest, for example 10 dp at density 2.75 gives 27.5 + 0.5 = 28
        // px.
        return (int) (dipValue * density + 0.5f);
    }

    /**
     * Reads fresh on every call, so the value follows rotation; the static field only keeps the
     * last reading.
     */
    /** The width a full-width video is laid out at before its view is measured: the screen's. */
    public static int setVideoWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenWidth(Context context) {
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        return screenWidth;
    }

    public static int getScreenHeight(Context context) {
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        return screenHeight;
    }
}
