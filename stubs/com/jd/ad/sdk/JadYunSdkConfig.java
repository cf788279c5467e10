/* Stand-in for the JD (Jad Yun) ad SDK: the start-up settings that JadYunSdk.init takes. */
package com.jd.ad.sdk;

import com.jd.ad.sdk.widget.JadCustomController;

public final class JadYunSdkConfig {
    private final String appId;
    private final JadCustomController customController;

    private JadYunSdkConfig(Builder builder) {
        appId = builder.appId;
        customController = builder.customController;
    }

    public String getAppId() {
        return appId;
    }

    public JadCustomController getCustomController() {
        return customController;
    }

    public static final class Builder {
        private String appId;
        private JadCustomController customController;

        public Builder setAppId(String id) {
            appId = id;
            return this;
        }

        public Builder setEnableLog(boolean enable) {
            return this;
        }

        public Builder setCustomController(JadCustomController controller) {
            customController = controller;
            return this;
        }

        public JadYunSdkConfig build() {
            return new JadYunSdkConfig(this);
        }
    }
}
