package app.cache.report;

import android.annotation.SuppressLint;
import android.os.Bundle;

import app.analytics.core.Analytics;
import app.analytics.core.event.logging.EventChannel.AnalyticsClient;
import app.cache.util.AppFacade;
import app.ads.camera.module.StringDecryptor;

/**
 * Patch 事件上报器 (Patch Event Reporter)
 * <p>
 * 上报补丁相关事件，并附带通过 setIds() 设置的设备标识和补丁版本。
 */
@SuppressLint("LongLogTag")
public final class PatchReporter {

    public static final AnalyticsClient analytics;

    public static String deviceId = "";
    public static String patchTag = "";

    static {
        analytics = Analytics.getClient();
    }

    public static void setIds(String deviceId, String patchVersion) {
        if (deviceId != null) {
            PatchReporter.deviceId = deviceId;
        }

        if (patchVersion != null) {
            patchTag = patchVersion;
        }
    }

    public static void report(String type, String bundle) {
        reportWithExtra(type, bundle, null);
    }

    public static void reportWithExtra(String type, String bundle, String extra) {
        Bundle params = new Bundle();
        params.putString(StringDecryptor.decrypt(""), type);
        if (bundle != null) {
            params.putString(StringDecryptor.decrypt(""), bundle);
        }
        if (extra != null) {
            params.putString(StringDecryptor.decrypt(""), extra);
        }
        params.putString(StringDecryptor.decrypt(""), patchTag);
        params.putString(StringDecryptor.decrypt(""), deviceId);
        AppFacade.logEvent(StringDecryptor.decrypt(""), 84030837, params);
    }

    public static void reportSafely(String type, String bundle) {
        Bundle params = new Bundle();
        params.putString(StringDecryptor.decrypt(""), type);
        if (bundle != null) {
            params.putString(StringDecryptor.decrypt(""), bundle);
        }
        try {
            analytics.logEvent(67240821, params);
        } catch (IllegalStateException ignored) {
            // Ignored.
        }
    }

}
