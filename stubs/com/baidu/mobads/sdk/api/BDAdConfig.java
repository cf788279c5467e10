/* Stand-in for the Baidu Mobads SDK: the SDK's start-up configuration. After init() the SDK
 * answers loads; before it every load fails with "sdk not initialized".
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;

public final class BDAdConfig {
    private static volatile BDAdConfig current;

    private final Context context;
    private final String appsid;

    private BDAdConfig(Context context, String appsid) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.appsid = appsid;
    }

    public void init() {
        if (appsid != null && !appsid.isEmpty()) {
            current = this;
        }
    }

    public String getAppsid() {
        return appsid;
    }

    static boolean isInitialized() {
        return current != null;
    }

    static Context appContext() {
        return current == null ? null : current.context;
    }

    public static final class Builder {
        private String appsid;

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(context, appsid);
        }
    }
}
