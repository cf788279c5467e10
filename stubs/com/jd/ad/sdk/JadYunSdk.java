/* Stand-in for the JD (Jad Yun) ad SDK: start-up. No ad service here; init() keeps the config. */
package com.jd.ad.sdk;

import android.app.Application;

public final class JadYunSdk {
    private static volatile JadYunSdkConfig config;

    private JadYunSdk() {
    }

    public static void init(Application application, JadYunSdkConfig sdkConfig) {
        if (application == null || sdkConfig == null || sdkConfig.getAppId() == null || sdkConfig.getAppId().isEmpty()) {
            throw new IllegalArgumentException("JD app id is empty");
        }
        config = sdkConfig;
    }

    public static boolean isInit() {
        return config != null;
    }

    /** The stand-in is no released SDK, so it has no version. */
    public static String getSDKVersion() {
        return "";
    }
}
