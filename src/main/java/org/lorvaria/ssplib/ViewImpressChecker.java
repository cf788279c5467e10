package org.lorvaria.ssplib;

import static org.lorvaria.ssplib.SspSdkKt.DEBUG;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.lorvaria.ssplib.SspAdConstants.AD_TYPE;
import org.lorvaria.ssplib.util.UIUtils;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.TypeCastException;

/**
 * ad impress checker
 *
 */
public final class ViewImpressChecker {

    public static final String TAG = StringDecryptor.decrypt("");

    public static final ViewImpressChecker INSTANCE = new ViewImpressChecker();


    @SuppressWarnings("deprecation")
    public final boolean isScreenOn$ssplib_1_6_6_glide4xRelease(Context context) {

        Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));

        Object systemService = null;
        try {
            systemService = context.getSystemService(StringDecryptor.decrypt(""));
            if (null == systemService)
                throw new TypeCastException(StringDecryptor.decrypt(""));
            PowerManager pm = (PowerManager) systemService;
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH ? pm.isInteractive() : pm.isScreenOn();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * view is impressed when these conditions fulfilled ：
     * <p>
     * 1. the screen is on
     * <p>
     * 2. the view is not hidden
     * <p>
     * 3. view's width not less than {@link ViewImpressChecker#getImpressWidthThreshold(Context, SspAdConstants.AD_TYPE)}
     * and view's height not less than {@link ViewImpressChecker#getImpressHeightThreshold(Context, SspAdConstants.AD_TYPE)}
     * <p>
     * 4. view's visible area percentage not less than {@link SspAdOffer#getViewRatio$ssplib_1_6_6_glide4xRelease()}
     * <p>
     * 5. if it is a video ad for reward or interstitial or native, play time of video should
     * not be less than {@link SspAdOffer#getVideoMinDuration$ssplib_1_6_6_glide4xRelease()} seconds
     *
     * @param context context
     * @param impressView impress view
     * @param sspAdOffer ssp ad
     * @param currentPlayedProgressMills video play progress in milliseconds
     * @return view is impressed
     */
    public final boolean isViewImpressed(Context context, View impressView, SspAdOffer sspAdOffer, int currentPlayedProgressMills) {

        Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));

        Intrinsics.checkNotNullParameter(impressView, StringDecryptor.decrypt(""));

        Intrinsics.checkNotNullParameter(sspAdOffer, StringDecryptor.decrypt(""));

        boolean screenOn = isScreenOn$ssplib_1_6_6_glide4xRelease(context);
        if (!screenOn) {
            if (DEBUG)
                Log.d(TAG, StringDecryptor.decrypt(""));
            return false;
        }

        boolean uiShow = matchShownStatus(impressView);
        if (!uiShow) {
            if (DEBUG)
                Log.d(TAG, StringDecryptor.decrypt(""));
            return false;
        }

        boolean viewSizeOK = matchViewImpressSize(context, impressView, sspAdOffer.getAdType$ssplib_1_6_6_glide4xRelease());
        if (!viewSizeOK) {
            if (DEBUG)
                Log.d(TAG, StringDecryptor.decrypt(""));
            return false;
        }

        boolean viewRatioOk = matchImpressArea(impressView, sspAdOffer.getViewRatio$ssplib_1_6_6_glide4xRelease());
        if (!viewRatioOk) {
            if (DEBUG)
                Log.d(TAG, StringDecryptor.decrypt(""));
            return false;
        }

        boolean videoDisplayProgressOK = matchVideoDisplayProgress(sspAdOffer, currentPlayedProgressMills);
        if (!videoDisplayProgressOK) {
            if (DEBUG)
                Log.d(TAG, StringDecryptor.decrypt(""));
            return false;
        }

        return true;
    }


    private boolean matchShownStatus(View impressView) {

        if (DEBUG)
            Log.d(TAG, StringDecryptor.decrypt("") + impressView.isShown());
        return impressView.isShown();
    }

    private int getImpressHeightThreshold(Context context, AD_TYPE adType) {

        int heightThreshold = 20;
        if (adType == AD_TYPE.SPLASH) {
            UIUtils.INSTANCE.initDisplayMetrics(context);
            heightThreshold = UIUtils.INSTANCE.getMHeight$ssplib_1_6_6_glide4xRelease() / 2;
        }
        return heightThreshold;
    }

    private int getImpressWidthThreshold(Context context, AD_TYPE adType) {
        int widthThreshold = 20;
        if (adType == AD_TYPE.SPLASH) {
            UIUtils.INSTANCE.initDisplayMetrics(context);
            widthThreshold = (int) ((double) UIUtils.INSTANCE.getMWidth$ssplib_1_6_6_glide4xRelease() * 0.7);
        }
        return widthThreshold;
    }

    private boolean matchViewImpressSize(Context context, View impressView, AD_TYPE adType) {

        return impressView.getWidth() >= getImpressWidthThreshold(context, adType)
                && impressView.getHeight() >= getImpressHeightThreshold(context, adType);
    }


    /**
     *
     * check if view ratio is ok
     *
     * @param impressView view to check
     * @param threshold minimal visible area percentage, 0 skips the area check
     * @return true,yes
     */
    private boolean matchImpressArea(View impressView, int threshold) {

        if (impressView.getVisibility() != View.VISIBLE || impressView.getParent() == null) {
            if (DEBUG)
                Log.d(TAG, StringDecryptor.decrypt(""));
            return false;
        }
        if (threshold == 0) {
            if (DEBUG)
                Log.d(TAG, StringDecryptor.decrypt(""));
            return true;
        }
        Rect rect = new Rect();
        if (!impressView.getGlobalVisibleRect(rect)) {
            if (DEBUG)
                Log.d(TAG, StringDecryptor.decrypt(""));
            return false;
        }
        int totalViewArea = impressView.getWidth() * impressView.getHeight();
        int viewVisibleArea = rect.width() * rect.height();
        if (totalViewArea <= 0 || viewVisibleArea * 100 < totalViewArea * threshold) {
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt("") + threshold);
                Log.d(TAG, StringDecryptor.decrypt("") + viewVisibleArea / totalViewArea);
            }
            return false;
        }
        return true;
    }

    /**
     *
     * if it is a video ad for reward, interstitial or native ad, check play time of video before compute impress
     *
     * @param sspAdOffer ad
     * @param currentProgressMills play progress
     * @return whether the video has played long enough
     */
    private boolean matchVideoDisplayProgress(SspAdOffer sspAdOffer, int currentProgressMills) {

        if (sspAdOffer.getAdType$ssplib_1_6_6_glide4xRelease() != AD_TYPE.NATIVE_VIDEO
                && sspAdOffer.getAdType$ssplib_1_6_6_glide4xRelease() != AD_TYPE.INTERSTITIAL_VIDEO
                && sspAdOffer.getAdType$ssplib_1_6_6_glide4xRelease() != AD_TYPE.REWARD_VIDEO) {
            if (DEBUG)
                Log.d(TAG, StringDecryptor.decrypt(""));
            return true;
        }
        if (DEBUG) {
            Log.d(TAG, StringDecryptor.decrypt("") + sspAdOffer.getVideoMinDuration$ssplib_1_6_6_glide4xRelease());
            Log.d(TAG, StringDecryptor.decrypt("") + currentProgressMills);
        }
        return currentProgressMills >= TimeUnit.SECONDS.toMillis(1L) * sspAdOffer.getVideoMinDuration$ssplib_1_6_6_glide4xRelease();

    }

}
