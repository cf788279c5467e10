package app.cache.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.bramerel.edit.free.CameraApp;

import app.cutout.dialog.PrivacyHelper;

import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide access point to the running application: its context, start time, channel,
 * consent state, asset property files and the event log.
 */
public final class AppFacade {
    private static final String TAG = "AppFacade";

    private static final long startTime = System.currentTimeMillis();

    /** Property files read from assets, by file name; a missing file is cached as empty. */
    private static final Map<String, Properties> assetProperties = new ConcurrentHashMap<>();

    private AppFacade() {
    }

    /** The app is created, so the facade's context can be had. */
    public static boolean isLoaded() {
        return CameraApp.isCreated();
    }

    public static Application getApplication() {
        return CameraApp.getApp();
    }

    public static Application getInstance() {
        return getApplication();
    }

    public static Application getApplicationContext() {
        return CameraApp.getApp();
    }

    /** The user agent of the app's media requests (the video player's). */
    public static String getUserAgent() {
        Context context = getContext();
        return com.google.android.exoplayer2.util.Util.getUserAgent(context,
                String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())));
    }

    public static Context getContext() {
        return CameraApp.getApp().getApplicationContext();
    }

    public static Context getAppContext() {
        return getContext();
    }

    /** The status bar icon of the app's notifications: the app icon, else the system's download-done icon. */
    public static int getDefaultSmallIcon() {
        int icon = getContext().getApplicationInfo().icon;
        return icon != 0 ? icon : android.R.drawable.stat_sys_download_done;
    }

    /** The accent colour of the app's notifications. */
    public static int getColor() {
        return androidx.core.content.ContextCompat.getColor(getContext(), com.mmxjandroid.txcameracts.R.color.colorAccent);
    }

    /** The app's label, as the launcher shows it. */
    public static String getAppName() {
        Context context = getContext();
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return label == null ? "" : label.toString();
    }

    /** The path of the app's cache directory. */
    public static String getCachePath() {
        return getContext().getCacheDir().getAbsolutePath();
    }

    /** Whether a permission refused for good may send the user on to the system settings page. */
    public static boolean settingsEnabled = true;

    public static boolean isSettingsEnabled() {
        return settingsEnabled;
    }

    /** Whether the app's ad-gated features are on for this user and device. */
    public static boolean isSupported() {
        return app.ads.camera.api.DeviceChecker.isSupported();
    }

    /** Days since the app was first installed, the day of install being 1; 0 when unknown. */
    public static long getUptime() {
        try {
            Context context = getContext();
            long first = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            if (first <= 0) {
                return 0;
            }
            return (System.currentTimeMillis() - first) / 86400000L + 1;
        } catch (Exception e) {
            return 0;
        }
    }

    /** The wall-clock time, in milliseconds. */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /** The operation promotions may offer the grow-old and fun-play effects; on unless the cloud turns it off. */
    public static boolean isPromotionEnabled() {
        return app.cache7.CacheSync.getInt("promotion_function_enable", 1) == 1;
    }

    /** Days after install during which the usage limit is not shown; none unless set. */
    public static long uptimeLimit = 0;

    public static long getUptimeLimit() {
        return uptimeLimit;
    }

    /** Wall-clock time at which this process loaded the facade, in milliseconds. */
    public static long getStartTime() {
        return startTime;
    }

    /**
     * True once the user has accepted the privacy terms, in this run or an earlier one.
     */
    public static boolean isAgreed() {
        return PrivacyHelper.isAgreed(getContext());
    }

    /** The facade is ready for components that need consent: the app is up and consent is given. */
    public static boolean isReady() {
        return isAgreed();
    }

    /**
     * True while one of the app's activities is started and the last one created is not stopped
     * (as tracked by app.cache.storage.ActivityTracker, whose isInBackground answers exactly that).
     */
    public static boolean isForeground() {
        return app.cache.storage.ActivityTracker.isInBackground();
    }

    /** Distribution channel from the manifest meta-data "channel"; empty when none is set. */
    public static String getChannel() {
        try {
            Context context = getContext();
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object value = info.metaData.get("channel");
                if (value != null) {
                    return String.valueOf(value);
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "channel", e);
        }
        return "";
    }

    public static String getChannelId() {
        return getChannel();
    }

    /** The app's key towards its servers: the manifest meta-data "app_key"; empty when none is set. */
    public static String getAppKey() {
        try {
            Context context = getContext();
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("app_key") != null) {
                return String.valueOf(info.metaData.get("app_key"));
            }
        } catch (Exception e) {
            Log.w(TAG, "app key", e);
        }
        return "";
    }

    /** The signed-in account's user id; null when no one is signed in. */
    public static String getUserId() {
        return app.cache.net.SessionStore.getInstance().getUserId();
    }

    /**
     * Reads {@code key} from the properties file {@code fileName} in the app's assets, or
     * {@code defValue} when the file or the key is missing.
     */
    public static String getAssetProperty(String fileName, String key, String defValue) {
        if (fileName == null || key == null) {
            return defValue;
        }
        Properties properties = assetProperties.get(fileName);
        if (properties == null) {
            properties = new Properties();
            try (InputStream in = getContext().getAssets().open(fileName)) {
                properties.load(in);
            } catch (Exception ignored) {
                // a missing file reads as an empty one
            }
            assetProperties.put(fileName, properties);
        }
        return properties.getProperty(key, defValue);
    }

    /** Same lookup as {@link #getAssetProperty}. */
    public static String getProperty(String fileName, String key, String defValue) {
        return getAssetProperty(fileName, key, defValue);
    }

    /** Records an analytics event: the module name, its numeric event id and its parameters. */
    public static void logEvent(String name, int eventId, Bundle params) {
        Log.i(TAG, "event " + name + " #" + eventId + " " + params);
    }

    /** True while the app has at least one live activity (see {@link app.cache.storage.ActivityTracker}). */
    public static boolean isActive() {
        return app.cache.storage.ActivityTracker.activityCount > 0;
    }

    /**
     * True while one of the app's activities is on screen: ActivityTracker's isInBackground is true
     * exactly when an activity lives and the last one stopped is not the one created last.
     */
    public static boolean isVisible() {
        return app.cache.storage.ActivityTracker.isInBackground();
    }

    /** The name of this app's version, or an empty string when the package is unknown. */
    public static String getVersionName() {
        try {
            String name = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The Android API level the app runs on. */
    public static int getSdkInt() {
        return android.os.Build.VERSION.SDK_INT;
    }

    /** The operating system's name and release, e.g. "Android 15". */
    public static String getOsName() {
        return "Android " + android.os.Build.VERSION.RELEASE;
    }

    /** The name of the running process, falling back to the package name. */
    public static String getProcessName() {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
            if (name != null && !name.isEmpty()) {
                return name;
            }
        }
        return getContext().getPackageName();
    }

    /** The device's id as the app reports it: the Android id. */
    public static String getDeviceId() {
        String id = android.provider.Settings.Secure.getString(getContext().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** When the app's cloud settings were last checked: at the start of the process. */
    public static long getLastCheckTime() {
        return startTime;
    }

    /** The cloud attribute {@code key}, or {@code defValue} when it is not set. */
    public static String getConfig(String key, String defValue) {
        return app.cache.base.CloudManager.INSTANCE.getProperty(app.cache.base.CloudManager.ATTRIBUTE_FILE, key, defValue);
    }

    /** Whether patches may be checked for and installed: Tinker runs and is switched on. */
    public static boolean isPatchEnabled() {
        return com.tencent.tinker.lib.tinker.Tinker.isTinkerInstalled()
                && com.tencent.tinker.lib.tinker.Tinker.with(getContext()).isTinkerEnabled();
    }

    /** The value {@code key} of the cloud file {@code file}, or {@code defValue} when it is not set. */
    public static String getString(String file, String key, String defValue) {
        return app.cache.base.CloudManager.INSTANCE.getProperty(file, key, defValue);
    }

    /** Told when a cloud file the app follows has been updated. */
    public interface CloudListener {
        void onCloudFileUpdated(String file);
    }

    /** The same as {@link #registerCloudListener}: some callers use this name. */
    public static void registerListener(CloudListener listener, String file) {
        registerCloudListener(listener, file);
    }

    /** Tells {@code listener} each time the cloud file {@code file} is updated. */
    public static void registerCloudListener(final CloudListener listener, final String file) {
        if (listener == null || file == null || file.isEmpty()) {
            return;
        }
        app.cache7.CacheSync.INSTANCE.addUpdateListener((name, values) -> {
            if (file.equals(name)) {
                listener.onCloudFileUpdated(name);
            }
        });
    }

    /** Whether the device is online now. */
    public static boolean isConnected() {
        return app.ads.camera.core.network.NetworkUtil.isConnected();
    }

    /** Records an analytics event of a module; the same as {@link #logEvent}. */
    public static void track(String module, int eventId, Bundle params) {
        logEvent(module, eventId, params);
    }

    public static String osVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String sdkVersion() {
        return String.valueOf(getSdkInt());
    }

    public static String channel() {
        return getChannel();
    }

    /** The key the cloud server knows the app by: its package. */
    public static String appKey() {
        return getContext().getPackageName();
    }

    public static String deviceId() {
        return getDeviceId();
    }

    /** The interest categories the cloud requests carry; the app keeps none. */
    public static java.util.List<String> categories() {
        return null;
    }

    public static long startTime() {
        return getStartTime();
    }

    /** Closing streams without the errors. */
    public static final class IoUtils {
        private IoUtils() {
        }

        public static void closeQuietly(java.io.InputStream in) {
            closeAny(in);
        }

        public static void closeOutputQuietly(java.io.OutputStream out) {
            closeAny(out);
        }

        private static void closeAny(java.io.Closeable closeable) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (java.io.IOException ignored) {
                    // nothing left to do
                }
            }
        }
    }

    /** When the cloud sync last stored a reply (CloudManager.recordRun); 0 before the first. */
    public static long getLastSyncTime() {
        return app.cache5.SharedPrefs.getLong(getContext(), "lrt", 0L);
    }

    /** The app's version code; 0 when the package can't be read. */
    public static int getVersionCode() {
        try {
            return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
