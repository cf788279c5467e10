/* Stand-in for the GroMore (ByteDance mediation) SDK: the options of an ad request. */
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdmobNativeAdOptions;

import java.util.Map;

public abstract class GMAdSlotBase {
    GMAdSlotBaiduOption baiduOption;
    GMAdSlotGDTOption gdtOption;
    GMAdmobNativeAdOptions admobOptions;
    int imageWidth;
    int imageHeight;
    float volume = 1f;
    boolean muted;
    String userId;
    int orientation = 1;
    boolean bidNotify;
    int downloadType;
    int adCount = 1;
    int adStyleType;
    Map<String, String> customData;
    String rewardName;
    int rewardAmount;
    int timeOut = 3000;
    boolean splashPreLoad;
    int splashButtonType;
    int bannerSize;
    boolean allowShowCloseBtn;

    public int getAdCount() {
        return adCount;
    }

    public int getImgAcceptedWidth() {
        return imageWidth;
    }

    public int getImgAcceptedHeight() {
        return imageHeight;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public boolean isMuted() {
        return muted;
    }

    public String getUserID() {
        return userId;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public int getAdStyleType() {
        return adStyleType;
    }

    public int getBannerSize() {
        return bannerSize;
    }

    public boolean isAllowShowCloseBtn() {
        return allowShowCloseBtn;
    }

    public Map<String, String> getCustomData() {
        return customData;
    }
}
