/*
 * Preloads and hands out the interstitial ad for one numbered slot, keeping all its state in
 * static fields behind the INSTANCE singleton. preload stores the slot, checks the VIP flag and
 * the PickAdConfig switch, resolves the position id through AdStyle and the unit id through
 * AdCache, then asks InterstitialAdLoader to load and logs "ad_pre_load". getExitAd repeats these
 * checks for the stored slot, takes the loaded ad by unit id, and logs whether it is usable. Until
 * preload has run, getExitAd returns null.
 */
package app.ad.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import ad.flow.nativead.AdManager;
import app.ads.camera.module.bridge.EventTrackerKt;
import ad.flow.nativead.sdk.core.crypto.AdCache;

import ad.interstitial.Request2;

public final class ExitAppAdHelper {
    public static final String TAG = "ExitAppAdHelper";
    /**
     * Set to false here, so every log guarded by it is skipped; the null-ad log in isAdValid has
     * no guard and is always written.
     */
    public static final boolean DEBUG = false;
    /**
     * mPositionId and mUnitAdId are filled only while empty, so the first non-empty ids found are
     * reused by every later call, even after the slot changes.
     */
    public static String mPositionId;
    public static String mUnitAdId;
    /**
     * The last slot given to preload; getExitAd reads it and returns null while it is still null.
     */
    public static Integer position;
    public static final ExitAppAdHelper INSTANCE;

    /**
     * The VIP flag is checked before the per-slot switch. Unlike AdStyle.shouldShowAd, there is no
     * interval check here.
     */
    public final boolean isExitAdShowEnable(int position) {
        PickAdConfig adConfig = PickAdConfig.getInstance();
        if (AdManager.getInstance().isVip()) {
            if (DEBUG) {
                Log.d(TAG, "checkExitAdShowEnable vip/达人免广告");
            }

            return false;
        } else if (!adConfig.isPositionEnabled(position)) {
            if (DEBUG) {
                Log.i(TAG, "checkExitAdShowEnable  广告未启用： " + position);
            }

            return false;
        } else {
            return true;
        }
    }

    public final String getUnitAdId() {
        return mUnitAdId;
    }

    /**
     * Rejects a null ad first, then an expired, already shown or destroyed one, in that order;
     * only an ad that passes all four checks is usable.
     */
    public final boolean isAdValid(Request2 interstitialWrapperAd) {
        if (interstitialWrapperAd == null) {
            Log.d(TAG, "#interstitialWrapperAd is null");
            return false;
        } else if (interstitialWrapperAd.isExpired()) {
            if (DEBUG) {
                Log.d(TAG, "interstitialWrapperAd.isExpired");
            }

            return false;
        } else if (interstitialWrapperAd.isImpressed()) {
            if (DEBUG) {
                Log.d(TAG, "interstitialWrapperAd.isImpressed");
            }

            return false;
        } else if (interstitialWrapperAd.isDestroyed()) {
            if (DEBUG) {
                Log.d(TAG, "interstitialWrapperAd.isDestroyed");
            }

            return false;
        } else {
            return true;
        }
    }


    public final void preload(Context context, int position2) {
        position = position2;
        Integer current = position;
        if (current != null) {
            position2 = current.intValue();

            if (isExitAdShowEnable(position2)) {
                if (DEBUG) {
                    Log.d(TAG, "预请求广告");
                }

                if (TextUtils.isEmpty(mPositionId)) {
                    mPositionId = AdStyle.getPositionId(position2);
                }

                if (TextUtils.isEmpty(mUnitAdId)) {
                    // The unit id is looked up by the position id, so it depends on the step above
                    // having found a non-empty id.
                    mUnitAdId = AdCache.getInstance().getUnitAdId(mPositionId);
                }

                // A load is requested only when both ids are known; otherwise nothing is loaded or
                // logged.
                if (!TextUtils.isEmpty(mPositionId) && !TextUtils.isEmpty(mUnitAdId)) {
                    InterstitialAdLoader.preloadAd(context, position2);
                    EventTrackerKt.logPositionDetailDefaults(
                            "operation_inter_ad",
                            null,
                            "ad_pre_load",
                            mPositionId,
                            mUnitAdId,
                            null,
                            "inter",
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            31744,
                            null
                    );
                } else if (DEBUG) {
                    Log.d(TAG, "mUnitAdId == null || mPositionId == null");
                }
            }

        }
    }

    public final Request2 getExitAd(Context context) {
        Integer current = position;
        Request2 result;
        if (current != null) {
            int position = current.intValue();
            if (isExitAdShowEnable(position)) {
                if (TextUtils.isEmpty(mPositionId)) {
                    mPositionId = AdStyle.getPositionId(position);
                }

                if (TextUtils.isEmpty(mUnitAdId)) {
                    mUnitAdId = AdCache.getInstance().getUnitAdId(mPositionId);
                }

                // Without both ids there is no unit id to look up a loaded ad by, so the method
                // returns null before any events are logged.
                if (TextUtils.isEmpty(mPositionId) || TextUtils.isEmpty(mUnitAdId))
                {
                    if (DEBUG) {
                        Log.d(TAG, "mUnitAdId == null || mPositionId == null");
                    }


                    return null;
                }

                Request2 interstitialWrapperAd = InterstitialAdLoader.getAd(mUnitAdId);
                // 200 marks a usable ad and -1 a missing or unusable one; the number is logged as
                // a string in both events below.
                Integer state = 200;
                if (!isAdValid(interstitialWrapperAd)) {
                    state = -1;
                }

                // This event and the next carry the same fields and differ only in the action
                // name, "ad_request" or "ad_fill_code".
                EventTrackerKt.logPositionDetailDefaults(
                        "operation_inter_ad", null, "ad_request",
                        mPositionId, mUnitAdId, null, "inter",
                        null, String.valueOf(state),
                        interstitialWrapperAd == null ? null : interstitialWrapperAd.getAdId(),
                        null, null, null,
                        null, null, 31744, null
                );

                EventTrackerKt.logPositionDetailDefaults(
                        "operation_inter_ad", null,
                        "ad_fill_code", mPositionId, mUnitAdId,
                        null, "inter", null, String.valueOf(state),
                        interstitialWrapperAd != null ? interstitialWrapperAd.getAdId() : null,
                        null, null, null,
                        null, null, 31744, null
                );
                // The ad is returned whether or not it passed isAdValid; the result of that check
                // appears only in the logged state.
                return interstitialWrapperAd;
            }

            if (DEBUG) {
                Log.i(TAG, "功能退出插屏 广告不可展示： " + position);
            }

            result = null;
        } else {
            result = null;
        }

        return result;
    }

    public final String getPositionId() {
        return mPositionId;
    }

    static {
        // Created eagerly when the class loads; all the data it works on sits in static fields, so
        // every caller shares it.
        INSTANCE = new ExitAppAdHelper();
    }
}
