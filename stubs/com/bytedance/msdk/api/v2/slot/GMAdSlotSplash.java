/* Stand-in for the GroMore (ByteDance mediation) SDK: the options of a splash request. */
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdmobNativeAdOptions;

import java.util.Map;

public final class GMAdSlotSplash extends GMAdSlotBase {
    public static final class Builder {
        private final GMAdSlotSplash slot = new GMAdSlotSplash();

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption v) {
            slot.baiduOption = v;
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption v) {
            slot.gdtOption = v;
            return this;
        }

        public Builder setAdmobNativeAdOptions(GMAdmobNativeAdOptions v) {
            slot.admobOptions = v;
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            slot.imageWidth = width; slot.imageHeight = height;
            return this;
        }

        public Builder setVolume(float v) {
            slot.volume = v;
            return this;
        }

        public Builder setMuted(boolean v) {
            slot.muted = v;
            return this;
        }

        public Builder setUserID(String v) {
            slot.userId = v;
            return this;
        }

        public Builder setOrientation(int v) {
            slot.orientation = v;
            return this;
        }

        public Builder setBidNotify(boolean v) {
            slot.bidNotify = v;
            return this;
        }

        public Builder setDownloadType(int v) {
            slot.downloadType = v;
            return this;
        }

        public Builder setAdCount(int v) {
            slot.adCount = Math.max(1, v);
            return this;
        }

        public Builder setAdStyleType(int v) {
            slot.adStyleType = v;
            return this;
        }

        public Builder setCustomData(Map<String, String> v) {
            slot.customData = v;
            return this;
        }

        public Builder setRewardName(String v) {
            slot.rewardName = v;
            return this;
        }

        public Builder setRewardAmount(int v) {
            slot.rewardAmount = v;
            return this;
        }

        public Builder setTimeOut(int v) {
            slot.timeOut = v;
            return this;
        }

        public Builder setSplashPreLoad(boolean v) {
            slot.splashPreLoad = v;
            return this;
        }

        /** Whether the splash shows the shake-to-open button: nothing is shown here. */
        public Builder setSplashShakeButton(boolean v) {
            return this;
        }

        public Builder setSplashButtonType(int v) {
            slot.splashButtonType = v;
            return this;
        }

        public Builder setBannerSize(int v) {
            slot.bannerSize = v;
            return this;
        }

        public Builder setAllowShowCloseBtn(boolean v) {
            slot.allowShowCloseBtn = v;
            return this;
        }

        public GMAdSlotSplash build() {
            return slot;
        }
    }
}
