/*
 * Resolves the ad info's unit id as an adapter class name, builds that adapter reflectively
 * through CustomNetWorkFactory, and starts loading when the adapter is supported and enabled.
 * Every failure path reports the UNKNOWN error to the callback and returns null.
 */
package app.ads.loader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;

import app.ads.camera.module.StringDecryptor;

import ads.cache.WorkTagChecker;
import ads.inland.mediation.adapter.base.AdInfo;
import ads.inland.mediation.adapter.base.AdEventCallback;
import ads.inland.mediation.base.util.AdErrorInfo;
import app.ads.util.ErrorCode;
import app.ads.mediation.stats.EventTracker;

/**
 * Creates the network adapter named by the ad info and starts loading the ad with it.
 */
@SuppressLint("LongLogTag")
public class AdWorkLoader {
    static {
        StringDecryptor.decrypt("KR9VPkMiH0ohAgwvTzADFS5QJh0AHlo9CBM=");
    }

    public static BaseCustomNetWork load(final @NonNull Context context, final @NonNull AdInfo adInfo, @NonNull final AdEventCallback callback) {
        // A null ad info or an empty unit id yields "", which Class.forName rejects, so the load
        // ends in the failure branch below.
        final String pos = (adInfo == null || TextUtils.isEmpty(adInfo.unitId)) ? "" : adInfo.unitId;
        //匹配网络适配器
        BaseCustomNetWork work;
        try {
            // The trimmed unit id is taken as a fully qualified class name.
            work = CustomNetWorkFactory.create(pos.trim());
        } catch (Exception e) {
            callback.onFailed(new AdErrorInfo(ErrorCode.UNKNOWN.code, ErrorCode.UNKNOWN.message), null, false);
            return null;
        }
        try {
            if (work != null && work.isSupport() && WorkTagChecker.isEnabled(work)) {
                // The tags are set before loadAd so that the adapter and the tracker can read
                // them.
                adInfo.sourceTag = work.getSourceTag();
                adInfo.clientId = work.getSourceParseTag();
                //正式开始拉取广告.
                work.loadAd(context.getApplicationContext(), adInfo, callback);
                // Tracking runs only after loadAd returns without throwing.
                EventTracker.track(adInfo);
                return work;
            } else {
                callback.onFailed(new AdErrorInfo(ErrorCode.UNKNOWN.code,
                        ErrorCode.UNKNOWN.message), null, false);
            }
        } catch (Exception e) {
            callback.onFailed(new AdErrorInfo(ErrorCode.UNKNOWN.code, ErrorCode.UNKNOWN.message), null, false);
        }
        // Reached only after a failure has been reported.
        return null;
    }
}
