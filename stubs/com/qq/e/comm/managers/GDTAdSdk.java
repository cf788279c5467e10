/* Stand-in for the Tencent GDT (Union) ad SDK: start-up. Loads before init() fail with code 2001. */
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    private static volatile String appId;
    private static volatile Context appContext;

    private GDTAdSdk() {
    }

    public static void init(Context context, String id) {
        if (context == null || id == null || id.isEmpty()) {
            throw new IllegalArgumentException("GDT app id is empty");
        }
        appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        appId = id;
    }

    public static boolean isInitialized() {
        return appId != null;
    }

    public static String getAppId() {
        return appId;
    }
}
