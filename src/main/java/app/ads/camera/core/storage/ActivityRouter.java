/*
 * Sets the ad VIP flag on NativeAdViewSelector, either from a locally cached access check or from
 * a background cloud lookup. refreshVipStatus first sets a device-based default, then inside the
 * cache window replaces it with VipManager's answer. Otherwise it runs checkVipStatus on a
 * background task, which sets the flag from the cloud info type and device support, may post an
 * event, and stores the current time so later calls take the cached path.
 */
package app.ads.camera.core.storage;

import bolts.Task;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.ads.camera.api.DeviceChecker;
import app.ads.camera.api.VipManager;
import ad.ui.util.NativeAdViewSelector;
import app.cache.storage.EventBus;
import base.util.NetworkUtil;

public final class ActivityRouter {
    public static final ActivityRouter INSTANCE = new ActivityRouter();

    /**
     * The flag becomes false when the cloud type is 1 or the device is supported, else true. Event
     * 6 is posted only for type 1 with z true. An exception skips the timestamp write, yet SUCCESS
     * is still returned.
     */
    public static final SyncState.AdSettings checkVipStatus(boolean z) {
        try {
            BaseConfig cloudInfo = StyleNameMapper.INSTANCE.getCloudInfo();
            if (cloudInfo != null && cloudInfo.getType() == 1) {
                NativeAdViewSelector.setVip(false);
            } else if (DeviceChecker.isSupported()) {
                NativeAdViewSelector.setVip(false);
            } else {
                NativeAdViewSelector.setVip(true);
            }
            if (cloudInfo != null && cloudInfo.getType() == 1 && z) {
                EventBus.post(new EventBus.CutoutEvent<>(6));
            }
            CommonSharedPrefs.putLong("vip_status_sp", NetworkUtil.AppFacade.getContext(), "key_last_cache_time", System.currentTimeMillis());
        } catch (Exception e) {
        }
        return SyncState.AdSettings.SUCCESS;
    }

    /**
     * Bit 0 of i marks z as omitted, so it defaults to false.
     */
    public static void refreshVipStatus$default(ActivityRouter activityRouter, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = false;
        }
        activityRouter.refreshVipStatus(z);
    }

    public final void refreshVipStatus(final boolean forceRemote) {
        if (DeviceChecker.isSupported()) {
            NativeAdViewSelector.setVip(false);
        } else {
            NativeAdViewSelector.setVip(true);
        }
        // a cached VIP status stays valid for 8 hours
        if (!forceRemote && System.currentTimeMillis() - CommonSharedPrefs.getLong("vip_status_sp", NetworkUtil.AppFacade.getContext(), "key_last_cache_time", 0L) < 28800000L) {
            NativeAdViewSelector.setVip(!VipManager.INSTANCE.hasVipAccess());
        } else {
            // forceRemote is passed as z, so only forced refreshes can post the event.
            Task.callInBackground(() -> checkVipStatus(forceRemote));
        }
    }
}
