package org.lorvaria.mediation.pangolin.init;

import android.content.Context;
import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.TTImage;

import java.util.List;

import ads.inland.mediation.base.util.AdErrorInfo;
import app.ads.util.ErrorCode;

/** Holds the Pangle side's setting for personalised ads; on until the user turns it off. */
public final class TTAdManagerHolder {
    private static volatile boolean personalAdsStatus = true;
    /** The size asked for an express ad, in dp, as computeExpressAdWidth last worked it out. */
    public static int expressAdWidthDp;
    public static int expressAdHeightDp;
    /** The screen size in pixels that the draw ads ask images for, once getDisplayMetrics has read it. */
    public static int widthPixels;
    public static int heightPixels;

    private TTAdManagerHolder() {
    }

    public static void setPersonalAdsStatus(boolean enabled) {
        personalAdsStatus = enabled;
    }

    public static boolean getPersonalAdsStatus() {
        return personalAdsStatus;
    }

    /** The app's label, the name the Pangle SDK shows. */
    public static String getAppName(Context context) {
        return String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
    }

    public static void getDisplayMetrics(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        widthPixels = metrics.widthPixels;
        heightPixels = metrics.heightPixels;
    }

    public static String getImageUrlOrEmpty(TTImage image) {
        return image == null || image.getImageUrl() == null ? "" : image.getImageUrl();
    }

    public static <T> T getOrNull(List<T> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The express ad's size in dp: the given width (the screen's when 0) less the margin, and the
     * given height.
     */
    public static void computeExpressAdWidth(Context context, int marginDp, int widthDp, int heightDp) {
        int width = widthDp == 0 ? px2dip(context, context.getResources().getDisplayMetrics().widthPixels) : widthDp;
        expressAdWidthDp = width - marginDp;
        expressAdHeightDp = heightDp;
    }

    /** The SDK's error as the mediation's: its no-fill code is a no fill, any other unknown. */
    public static AdErrorInfo getErrorCode(int code, String message) {
        ErrorCode error = code == 20001 ? ErrorCode.NO_FILL : ErrorCode.ERROR_UNKNOWN;
        return new AdErrorInfo(error.code, error.message, String.valueOf(code), message);
    }
}
