/*
 * Reads remotely configured ad settings and turns each into a boolean switch, a count or a time
 * span. Each getter builds a key from the ad id or position plus a fixed suffix and reads it with
 * getConfigInt, passing a default that some getters pick per id. It then replaces out-of-range
 * values with a fallback. Several getters convert seconds to milliseconds. Callers reach the
 * settings through get() or getInstance(), which share the lazily created instance.
 */
package app.ad.util;

import android.text.TextUtils;

import com.bramerel.edit.free.pid.PickCloudAdProp;

import app.config4.FlagConfig;
import app.photo.editor.module.ad.base.BaseCloudConfig;

public class PickAdConfig extends BaseCloudConfig {
    public static PickAdConfig instance;

    public PickAdConfig() {
        // Hands BaseCloudConfig the PickCloudAdProp class and the "PICK_U_NAD_" string; no other
        // state is set here.
        super(PickCloudAdProp.class, "PICK_U_NAD_");
    }

    public static PickAdConfig get() {
        return getInstance();
    }

    /**
     * The first call creates the instance under a lock on the class, and later calls return the
     * stored one.
     */
    public static PickAdConfig getInstance() {
        if (instance == null) {
            synchronized (PickAdConfig.class) {
                if (instance == null) {
                    instance = new PickAdConfig();
                }
            }
        }
        return instance;
    }

    public boolean isNativePlaceHolderEnabled(int ad) {
        // Ids 74, 94, 95, 96, 97 and 99 default to off and all others to on. For example, id 95
        // with nothing configured reads 0 and returns false.
        int defaultValue = (ad == 74 || ad == 99 || ad == 94 || ad == 95 || ad == 96 || ad == 97) ? 0 : 1;
        int value = getConfigInt(ad + "_NATIVE_PLACE_HOLDER_ENABLE", defaultValue);
        // Any value other than 0 or 1 counts as on, so a stray 5 enables the placeholder.
        if (value < 0 || value > 1) {
            value = 1;
        }
        return value == 1;
    }

    public boolean isEnabledForType(int adType) {
        // When the policy flag blocks ads, every type is off before any config is read.
        if (FlagConfig.isBlockedByPolicy()) return false;

        // Types 103 and 107 to 110 are always off; all others follow the remote switch.
        if (adType == 107
            || adType == 108
            || adType == 109
            || adType == 110
            || adType == 103) {
            return false;
        }
        int defaultOpen = 1;
        if (adType == 38
            || adType == 65
            || adType == 74
            || adType == 93
            || adType == 100
            || adType == 101) {
            defaultOpen = 0;
        }

        // Type 74 reads "74_NEW_ENABLE" rather than "74_ENABLE", so it defaults to off (see
        // defaultOpen above).
        String key = adType == 74 ? adType + "_NEW_ENABLE" : adType + "_ENABLE";
        int isOpen = getConfigInt(key, defaultOpen);
        if (isOpen < 0 || isOpen > 1) {
            isOpen = 1;
        }
        return isOpen == 1;
    }

    public int getNativeBannerClickType(int ad, int defaultValue) {
        int value = getConfigInt(ad + "_NATIVE_BANNER_CLICK_TYPE", defaultValue);
        // Only negative values fall back; there is no upper bound.
        return value >= 0 ? value : defaultValue;
    }

    public long getLoadingWaitTime(int ad) {
        int interval = getConfigInt(ad + "_LOADING_WAITING_TIME", 2000);
        // Accepted range is 1000 to 10000, returned unscaled; a configured 500 becomes 2000.
        if (interval < 1000 || interval > 10000) {
            interval = 2000;
        }
        return interval;
    }

    public int getNativeIntervalParam(int ad){
        int defaultValue;
        if (ad == 68){
            defaultValue = 2;
        }else if (ad == 65){
            defaultValue = 25;
        }else {
            defaultValue = 4;
        }
        //每隔几个
        int value = getConfigInt(ad + "_NATIVE_INTERVAL_PARAM", defaultValue);
        // Values outside 1 to 999 revert to the per-id default; for example, id 65 configured as 0
        // yields 25.
        if (value > 999 || value < 1) {
            value = defaultValue;
        }
        return value;
    }

    public long getRequestInterval(int ad) {
        int interval = getConfigInt(ad + "_REQUEST_INTERVAL", 180);
        if (interval < 0) {
            interval = 180;
        }
        // Seconds to milliseconds in long arithmetic; a negative value gives 180 × 1000 = 180000.
        return interval * 1000L;
    }

    public long getInterstitialGlobalInterval() {
        int interval = getConfigInt("INTERSTITIAL_GLOBAL_INTERVAL", 60);
        if (interval < 0) {
            interval = 60;
        }
        // The multiply is done in int before widening; 60 seconds gives 60000.
        return interval * 1000;
    }

    /** The raw start param of the ad (key "<ad>_NATIVE_START_PARAM"), defaultValue when it isn't set. */
    public int getNativeStartParamWithDefault(int ad, int defaultValue) {
        return getConfigInt(ad + "_NATIVE_START_PARAM", defaultValue);
    }

    public int getNativeStartParam(int ad){
        int defaultValue;
        if (ad == 31 || ad == 65){
            defaultValue = 15;
        }else {
            defaultValue = 4;
        }

        //第几个广告开始
        int value = getConfigInt(ad + "_NATIVE_START_PARAM", defaultValue);
        // Same 1 to 999 rule as the interval; id 31 set to 1500 falls back to 15.
        if (value > 999 || value < 1) {
            value = defaultValue;
        }
        return value;
    }

    public boolean isPreloadEnabled(String position) {
        if (TextUtils.isEmpty(position)) {
            return false;
        }

        // The position is upper-cased into the key, so "home" reads "PRELOAD_HOME"; an empty or
        // null position is off without a lookup.
        String key = "PRELOAD_" + position.toUpperCase();
        int value = getConfigInt(key, 0);
        if (value < 0 || value > 1) {
            value = 0;
        }

        return value == 1;
    }

    public long getNewMinDisplayInterval(int ad){
        int interval = getConfigInt(ad + "_NEW_MIN_DISPLAY_INTERVAL", 14400);
        if (interval < 0) {
            interval = 14400;
        }
        // The default of 14400 seconds becomes 14,400,000 ms.
        return interval * 1000L;
    }

    public long getNativeBannerRefreshInterval(int ad) {
        long defaultValue = 0;
        if (ad == 31) {
            defaultValue = 10;
        }
        long refreshInterval = (long) getConfigInt(ad + "_NATIVE_BANNER_REFRESH_INTERVAL", (int) defaultValue);
        // A configured 0 returns 0 before any clamping.
        if (refreshInterval == 0) {
            return 0;
        }
        // Values 1 to 8 and negatives take the default. Id 31 set to 5 becomes 10, giving 10000
        // ms, while any other id set to 5 gets 0.
        if (refreshInterval < 9) {
            refreshInterval = defaultValue;
        }
        if (refreshInterval >= Integer.MAX_VALUE) {
            refreshInterval = defaultValue;
        }
        return refreshInterval * 1000L;
    }

    /** Whether ad cards show their close button; on unless switched off remotely. */
    public boolean isCloseButtonEnabled() {
        int value = getConfigInt("AD_CLOSE_BUTTON_ENABLE", 1);
        // Any non-zero value, negatives included, keeps the button on.
        return value != 0;
    }

    public boolean isMainPagePreloadRewardAdEnabled() {
        int value = getConfigInt("MAIN_PAGE_PRELOAD_REWARD_AD_ENABLE", 0);
        // Off by default, and any value other than 0 or 1 is also treated as off.
        if (value < 0 || value > 1) {
            value = 0;
        }
        return value == 1;
    }

    /** Whether the ad position is switched on, as {@link #isEnabledForType}. */
    public boolean isPositionEnabled(int position) {
        return isEnabledForType(position);
    }

    /** The least time between two ads at the position, as {@link #getRequestInterval}. */
    public long getIntervalMillis(int position) {
        return getRequestInterval(position);
    }

    /** A switch of the cloud config, named by its key; off unless the config sets it to 1. */
    public boolean isEnabled(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        return getConfigInt(key, 0) == 1;
    }
}
