package app.ads.camera.api;

import app.config4.FlagConfig;
import app.ads.camera.module.cutout.channel.CutoutSwitch;
import app.ads.camera.module.cutout.guide.FeatureGate;
import app.cache7.CacheSync;
import app.cache.util.AppFacade;

public final class DeviceChecker {
  public static final String CONFIG_FILE = "juhe_total_controll_switch_config.prop";

  public static final String getConfigFile() {
    return CONFIG_FILE;
  }

  /** The total switch's cloud file name, which the cloud dispatcher looks for in updated paths. */
  public static final String getCloudKey() {
    return CONFIG_FILE;
  }

  /** The user gets no ads (shouldBlock), as the cloud dispatcher asks it. */
  public static final boolean isActive() {
    return shouldBlock();
  }

  public static final boolean shouldBlock() {
    return (VipManager.INSTANCE.hasVipAccess() || !isSwitchEnabled() || FeatureGate.COMPANION.isSubscribed(AppFacade.getContext()));
  }

  /** The device is exempt from locks (shouldBlock), as the template cells ask it. */
  public static final boolean isChecked() {
    return shouldBlock();
  }

  /** The device's user is exempt from locks (shouldBlock), as the feed template cells ask it. */
  public static final boolean isCompatDevice() {
    return shouldBlock();
  }

  /** The device's user gets no ads and their gated features (shouldBlock). */
  public static final boolean isDeviceBlocked() {
    return shouldBlock();
  }

  public static final boolean isSwitchEnabled() {
    if (FlagConfig.isAnalyticsOn() && CutoutSwitch.INSTANCE.isAllowed(AppFacade.getChannel())) {
      return false;
    }

    boolean juheSwitch = CacheSync.INSTANCE.getStoredInt(CONFIG_FILE, "juhe_total_controll_switch", 0) == 1;
    return (juheSwitch && AppFacade.isReady());
  }

  /** Whether the user holds an active VIP membership. */
  public static final boolean isVip() {
    return VipManager.INSTANCE.isVip();
  }

  /** A device the system marks as low on memory: heavy previews and ads are left off there. */
  public static final boolean isLowEnd() {
    android.app.ActivityManager am = (android.app.ActivityManager) AppFacade.getContext().getSystemService(android.content.Context.ACTIVITY_SERVICE);
    return am != null && am.isLowRamDevice();
  }

  /** isLowEnd under the edit page's name. */
  public static final boolean isLowDevice() {
    return isLowEnd();
  }

  /** The system reports memory as low right now. */
  public static final boolean isLowMemory() {
    android.app.ActivityManager am = (android.app.ActivityManager) AppFacade.getContext().getSystemService(android.content.Context.ACTIVITY_SERVICE);
    if (am == null) {
      return false;
    }
    android.app.ActivityManager.MemoryInfo info = new android.app.ActivityManager.MemoryInfo();
    am.getMemoryInfo(info);
    return info.lowMemory;
  }

  /** A tablet: the smallest screen side is at least 600dp. */
  public static final boolean isPad() {
    return AppFacade.getContext().getResources().getConfiguration().smallestScreenWidthDp >= 600;
  }

  /** The user is a member (isVip): the home grid lets a member's clicks through. */
  public static final boolean isCompact() {
    return isVip();
  }

  /** The same test as isPad, under the name the loading views call. */
  public static final boolean isTablet() {
    return isPad();
  }

  public static final boolean isAllowed() {
    return (!shouldBlock() && !FlagConfig.isBlockedByPolicy());
  }

  /** Ads and their gated features are on for this user and device (the same check as isAllowed). */
  public static final boolean isSupported() {
    return isAllowed();
  }

  /** The total ad switch's config is in and on (isSwitchEnabled); VIP plays no part in it. */
  public static final boolean isLoaded() {
    return isSwitchEnabled();
  }

  /** The same check as isAllowed. */
  public static final boolean isReady() {
    return isAllowed();
  }

  /** Ads are off for this user or device: the opposite of isAllowed. */
  public static final boolean isRestricted() {
    return !isAllowed();
  }

  /** True when the device has no network connection. */
  public static final boolean isOffline() {
    android.net.ConnectivityManager cm = (android.net.ConnectivityManager) AppFacade.getContext()
        .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
    android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
    return info == null || !info.isConnected();
  }

  /** Whether the device may share and show the share ads: it is not blocked. */
  public static final boolean isAvailable() {
    return !isDeviceBlocked();
  }

  /** The user gets no ads and no locks (shouldBlock), as the studio's reward asks it. */
  public static final boolean isPremium() {
    return shouldBlock();
  }
}
