/* Stand-in for the GroMore (ByteDance mediation) SDK: start-up. After initialize() the SDK's
 * "config" counts as loaded (the registered callbacks hear configLoad() on the main thread) and
 * loads are answered by the stand-in (see GMStandIn).
 */
package com.bytedance.msdk.api.v2;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.ads.StandInAds;

public final class GMMediationAdSdk {
    private static final List<GMSettingConfigCallback> callbacks = new CopyOnWriteArrayList<>();
    private static volatile GMAdConfig config;
    private static volatile Context appContext;
    private static volatile boolean configLoaded;

    private GMMediationAdSdk() {
    }

    public static void initialize(Context context, GMAdConfig adConfig) {
        if (context == null || adConfig == null || adConfig.getAppId() == null || adConfig.getAppId().isEmpty()) {
            return;
        }
        appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        config = adConfig;
        configLoaded = true;
        StandInAds.post(() -> {
            for (GMSettingConfigCallback callback : callbacks) {
                callback.configLoad();
            }
        });
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        callbacks.remove(callback);
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static boolean isInitSuccess() {
        return config != null;
    }

    public static GMAdConfig getConfig() {
        return config;
    }

    public static String getSdkVersion() {
        return "3.9.0.2-standin";
    }
}
