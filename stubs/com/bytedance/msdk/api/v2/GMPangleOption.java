/* Stand-in for the GroMore (ByteDance mediation) SDK: options for its Pangle network. */
package com.bytedance.msdk.api.v2;

public final class GMPangleOption {
    private final boolean paid;
    private final int titleBarTheme;
    private final boolean allowShowNotify;
    private final int[] directDownloadNetworkType;
    private final String keywords;

    private GMPangleOption(Builder b) {
        this.paid = b.paid;
        this.titleBarTheme = b.titleBarTheme;
        this.allowShowNotify = b.allowShowNotify;
        this.directDownloadNetworkType = b.directDownloadNetworkType;
        this.keywords = b.keywords;
    }

    public boolean isPaid() {
        return paid;
    }

    public int[] getDirectDownloadNetworkType() {
        return directDownloadNetworkType;
    }

    public static final class Builder {
        private boolean paid;
        private int titleBarTheme;
        private boolean allowShowNotify = true;
        private boolean allowShowPageWhenScreenLock;
        private boolean useTextureView;
        private String[] needClearTaskReset = new String[0];
        private String keywords = "";
        private int[] directDownloadNetworkType = new int[0];

        public Builder setIsPaid(boolean paid) {
            this.paid = paid;
            return this;
        }

        public Builder setTitleBarTheme(int theme) {
            this.titleBarTheme = theme;
            return this;
        }

        public Builder setAllowShowNotify(boolean allow) {
            this.allowShowNotify = allow;
            return this;
        }

        public Builder setAllowShowPageWhenScreenLock(boolean allow) {
            this.allowShowPageWhenScreenLock = allow;
            return this;
        }

        public Builder setIsUseTextureView(boolean use) {
            this.useTextureView = use;
            return this;
        }

        public Builder setNeedClearTaskReset(String[] activities) {
            this.needClearTaskReset = activities;
            return this;
        }

        public Builder setKeywords(String keywords) {
            this.keywords = keywords;
            return this;
        }

        public Builder setDirectDownloadNetworkType(int... types) {
            this.directDownloadNetworkType = types;
            return this;
        }

        public GMPangleOption build() {
            return new GMPangleOption(this);
        }
    }
}
