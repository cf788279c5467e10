/*
 * Folds two checks into one flag: blocked if DeviceChecker.isSupported() is false or
 * AdConfig.isRestricted() is true.
 */
package app.ads.camera.module.cutout.util;

import app.ads.camera.api.DeviceChecker;

import ad.interstitial.AdConfig;

public final class AdLoaderUtil {
    public static final AdLoaderUtil INSTANCE = new AdLoaderUtil();
    public final boolean isBlocked() {
        if (!DeviceChecker.isSupported()) return true;
        if (AdConfig.isRestricted()) return true;
        return false;
    }
}
