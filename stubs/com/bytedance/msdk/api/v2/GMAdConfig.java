/* Stand-in for the GroMore (ByteDance mediation) SDK: the SDK's start-up configuration. */
package com.bytedance.msdk.api.v2;

public final class GMAdConfig {
    private final String appId;
    private final String appName;
    private final boolean debug;
    private final String publisherDid;
    private final GMPangleOption pangleOption;
    private final GMPrivacyConfig privacyConfig;
    private final GMConfigUserInfoForSegment userInfo;

    private GMAdConfig(Builder b) {
        this.appId = b.appId;
        this.appName = b.appName;
        this.debug = b.debug;
        this.publisherDid = b.publisherDid;
        this.pangleOption = b.pangleOption;
        this.privacyConfig = b.privacyConfig;
        this.userInfo = b.userInfo;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getPublisherDid() {
        return publisherDid;
    }

    public GMPangleOption getPangleOption() {
        return pangleOption;
    }

    public GMPrivacyConfig getPrivacyConfig() {
        return privacyConfig;
    }

    public GMConfigUserInfoForSegment getConfigUserInfoForSegment() {
        return userInfo;
    }

    public static final class Builder {
        private String appId;
        private String appName;
        private boolean debug;
        private boolean openAdnTest;
        private String publisherDid;
        private GMPangleOption pangleOption;
        private GMPrivacyConfig privacyConfig;
        private GMConfigUserInfoForSegment userInfo;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setOpenAdnTest(boolean openAdnTest) {
            this.openAdnTest = openAdnTest;
            return this;
        }

        public Builder setPublisherDid(String publisherDid) {
            this.publisherDid = publisherDid;
            return this;
        }

        public Builder setPangleOption(GMPangleOption option) {
            this.pangleOption = option;
            return this;
        }

        public Builder setPrivacyConfig(GMPrivacyConfig config) {
            this.privacyConfig = config;
            return this;
        }

        public Builder setConfigUserInfoForSegment(GMConfigUserInfoForSegment info) {
            this.userInfo = info;
            return this;
        }

        public GMAdConfig build() {
            return new GMAdConfig(this);
        }
    }
}
