/* Stand-in for the GroMore (ByteDance mediation) SDK: options for its Baidu network. */
package com.bytedance.msdk.api.v2.slot.paltform;

public final class GMAdSlotBaiduOption {
    private final boolean showDialogOnSkip;

    private GMAdSlotBaiduOption(Builder b) {
        this.showDialogOnSkip = b.showDialogOnSkip;
    }

    public boolean isShowDialogOnSkip() {
        return showDialogOnSkip;
    }

    public static final class Builder {
        private boolean showDialogOnSkip;

        public Builder setShowDialogOnSkip(boolean show) {
            this.showDialogOnSkip = show;
            return this;
        }

        public GMAdSlotBaiduOption build() {
            return new GMAdSlotBaiduOption(this);
        }
    }
}
