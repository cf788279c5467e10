package app.ads.camera.module.cutout.channel;

import android.text.TextUtils;

import app.ads.camera.api.DeviceChecker;
import app.cache7.CacheSync;

/**
 * Distribution channels on which the total ad switch stays off, listed (comma separated) under
 * "ad_off_channels" in the ad switch's cloud file.
 */
public final class CutoutSwitch {
    public static final CutoutSwitch INSTANCE = new CutoutSwitch();

    public static final String KEY_CHANNELS = "ad_off_channels";

    private CutoutSwitch() {
    }

    /** True when {@code channel} is one of the listed channels. */
    public boolean isAllowed(String channel) {
        if (TextUtils.isEmpty(channel)) {
            return false;
        }
        String list = CacheSync.getProperty(DeviceChecker.CONFIG_FILE, KEY_CHANNELS, "");
        if (TextUtils.isEmpty(list)) {
            return false;
        }
        for (String item : list.split(",")) {
            if (channel.equals(item.trim())) {
                return true;
            }
        }
        return false;
    }
}
