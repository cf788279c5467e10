/*
 * Keeps the camera's settings in one private SharedPreferences file named "cameraPref", which
 * getInstance opens lazily on the shared singleton. Getters read a key with a default chosen per
 * setting, and setters write it with apply(), inside a block synchronized on lock so reads and
 * writes from different threads do not interleave. Several setters read the old value first and
 * then report the old and new values to AnalyticsLogger, turning numeric codes into names through
 * flashModeToString, qualityToString and toModeKey. A few getters combine stored values with
 * FlagConfig switches or with the current camera facing.
 */
package app.cache.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.ads.camera.module.bridge.AnalyticsLogger;
import app.config4.FlagConfig;
import app.ads.camera.module.preview.cropping.CropType;
import app.cache.util.AppFacade;

/**
 * 相机偏好设置类
 * 用于保存和获取相机的所有配置信息
 */
public class CameraPreferences {
    /**
     * The one shared instance. Its prefs stays null until getInstance runs, so obtain it through
     * getInstance rather than reading INSTANCE directly.
     */
    public static final CameraPreferences INSTANCE = new CameraPreferences();
    /**
     * Backing store for all keys. The getters and setters use it without a null check, so calling
     * them before getInstance has run throws NullPointerException.
     */
    public SharedPreferences prefs;
    /**
     * Monitor for reads and writes of prefs. It is separate from the INSTANCE monitor, which
     * getInstance holds only while opening the file.
     */
    public final Object lock = new Object();

    /**
     * Opens the preferences file on the first call and returns the same instance every time. The
     * second null check inside the synchronized block stops a thread that waited on the monitor
     * from opening the file again.
     */
    public static CameraPreferences getInstance() {
        if (INSTANCE.prefs == null) {
            synchronized (INSTANCE) {
                if (INSTANCE.prefs == null)
                    INSTANCE.prefs = AppFacade.getContext().getSharedPreferences("cameraPref", Context.MODE_PRIVATE);
            }
        }
        return INSTANCE;
    }

    /** A stored flag (false when unset), as the camera guides keep whether each was shown. */
    public boolean getBoolean(String key) {
        synchronized (lock) {
            return prefs.getBoolean(key, false);
        }
    }

    public void putBoolean(String key, boolean value) {
        synchronized (lock) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    /** Resident notification status */
    public void setResidentNotificationEnabled(boolean enable) {
        synchronized (lock) {
            prefs.edit()
                    .putBoolean(Key.RESIDENT_NOTIFICATION_ENABLED, enable)
                    .apply();
        }
    }

    public boolean isResidentNotificationEnabled() {
        // The FlagConfig block wins over any stored choice: while it is set, the answer is false
        // even if the user turned the notification on.
        if (FlagConfig.isResidentBlocked()) {
            return false;
        }
        // 可配置
        final boolean defaultEnable = FlagConfig.isResidentAllowed();
        // When the feature isn't allowed, the stored value is ignored. Past this point
        // defaultEnable is always true, so an unset key reads as enabled.
        if (!defaultEnable) {
            return false;
        }

        synchronized (lock) {
            return prefs.getBoolean(Key.RESIDENT_NOTIFICATION_ENABLED, defaultEnable);
        }
    }

    /** Screenshot Status */
    public void setScreenshotsEnabled(boolean enable) {
        synchronized (lock) {
            prefs.edit()
                    .putBoolean(Key.SCREENSHOTS_ENABLED, enable)
                    .apply();
        }
    }

    public boolean isScreenshotsEnabled() {
        // The FlagConfig recording flag is only the default. Once setScreenshotsEnabled has stored
        // a value, that value is returned whatever the flag says.
        final boolean defaultEnable = FlagConfig.isRecordingOn();
        synchronized (lock) {
            return prefs.getBoolean(Key.SCREENSHOTS_ENABLED, defaultEnable);
        }
    }

    /** 前置摄像头美颜开关 */
    public void setBeautyFrontCamera(boolean enable) {
        synchronized (lock) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean(Key.BEAUTY_FRONT_CAMERA, enable);
            edit.apply();
        }
    }
    /** 后置摄像头美颜开关 */
    public void setBeautyBackCamera(boolean enable) {
        synchronized (lock) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean(Key.BEAUTY_BACK_CAMERA, enable);
            edit.apply();
        }
    }

    /** Beauty on the front camera; on until switched off. */
    public boolean isBeautyFrontCamera() {
        synchronized (lock) {
            return prefs.getBoolean(Key.BEAUTY_FRONT_CAMERA, true);
        }
    }

    /** Beauty on the back camera; off until switched on. */
    public boolean isBeautyBackCamera() {
        synchronized (lock) {
            return prefs.getBoolean(Key.BEAUTY_BACK_CAMERA, false);
        }
    }

    /** Beauty switch of the camera in use. */
    public boolean isBeautyEnabled() {
        // With nothing stored, the front camera is in use and its beauty default is true, so on a
        // fresh install this returns true.
        return isFrontCamera() ? isBeautyFrontCamera() : isBeautyBackCamera();
    }

    /** Facing of the camera in use, as Camera.CameraInfo numbers it: 1 front, 0 back. */
    public int getCameraId() {
        return isFrontCamera() ? 1 : 0;
    }

    /** ToolTip */
    public void markRecentToolTipShown() {
        synchronized (lock) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean(Key.RECENT_TOOLTIP, true);
            edit.apply();
        }
    }

    /** 是否显示Sdcard Guide */
    public boolean isCameraSdcardGuide() {
        synchronized (lock) {
            // Defaults to true, so the guide counts as pending until setCameraSdcardGuide(false)
            // is stored.
            return prefs.getBoolean(Key.CAMERA_SDCARDM_GUIDE, true);
        }
    }
    public void setCameraSdcardGuide(boolean enable) {
        synchronized (lock) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean(Key.CAMERA_SDCARDM_GUIDE, enable);
            edit.apply();
        }
    }

    /** SaveInSdcard, 默认false:保存到本地 */
    public boolean isSaveInSdCard() {
        synchronized (lock) {
            return prefs.getBoolean(Key.SAVE_IN_SDCARD, false);
        }
    }
    /** Whether pictures are saved to the removable SD card. */
    public boolean isExternalSdCard() {
        // Uses the same key and default as isSaveInSdCard; no separate setting lies behind it.
        return isSaveInSdCard();
    }
    public void setSaveInSdCard(boolean saveInSdCard) {
        synchronized (lock) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean(Key.SAVE_IN_SDCARD, saveInSdCard);
            edit.apply();
        }
    }

    /** Whether the app copies its trace file to the SD card (a diagnostic switch, off by default). */
    public boolean isWriteTrace() {
        synchronized (lock) {
            // The key is a literal outside Key, and no named setter writes it. It can only be set
            // through putBoolean or setBooleanPref with the same string.
            return prefs.getBoolean("write_trace", false);
        }
    }

    /** 是否使用前置摄像头 */
    public boolean isFrontCamera() {

        synchronized (lock) {
            // Unset means front, so a fresh install opens the front camera and getCameraId returns
            // 1.
            return prefs.getBoolean(Key.IS_FRONT_CAMERA, true);
        }
    }
    public void setFrontCamera(boolean isFrontCamera) {
        int original;
        synchronized (lock) {
            // isFrontCamera takes lock again while it is already held. Java monitors are
            // reentrant, so this does not deadlock, and the previous facing is read before the
            // write.
            original = isFrontCamera() ? 1 : 0;
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean(Key.IS_FRONT_CAMERA, isFrontCamera);
            edit.apply();
        }
        AnalyticsLogger.logIntChange("camera_facing", original, original ^ 1);
    }

    /** 设置第一次默认设置 */
    public boolean isFirstClickSetting() {
        synchronized (lock) {
            return prefs.getBoolean(Key.FIRST_CLICK_SETTING, true);
        }
    }
    public void setFirstClickSetting(boolean flag) {
        setBooleanPref(Key.FIRST_CLICK_SETTING, flag);
    }

    public boolean isTutFilter() {
        synchronized (lock) {
            return prefs.getBoolean(Key.TUT_FILTER, true);
        }
    }
    public void setTutFilter(boolean tutFilter) {
        synchronized (lock) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean(Key.TUT_FILTER, tutFilter);
            edit.apply();
        }
    }

    public void setBaseUri(String baseUri) {
        synchronized (lock) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString(Key.BASE_URI, baseUri);
            edit.apply();
        }
    }
    /** baseUri */
    public String getBaseUri() {
        synchronized (lock) {
            // Returns "" when no base URI is stored.
            return prefs.getString(Key.BASE_URI, "");
        }
    }

    /** 记录闪光灯模式 */
    public int getFlashMode() {
        synchronized (lock) {
            // The stored code follows flashModeToString (0 auto, 1 off, 2 on, 3 torch). An unset
            // key reads as 0, auto.
            return prefs.getInt(Key.FLASH_MODE, 0);
        }
    }
    public void setFlashMode(int mode) {
        // The old mode is read before lock is taken for the write, and the logged change starts
        // from that value. For example, setting 3 on a fresh install logs "auto" then "torch".
        int original = getFlashMode();
        synchronized (lock) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putInt(Key.FLASH_MODE, mode);
            edit.apply();
        }
        AnalyticsLogger.logStringChange("flash_mode", flashModeToString(original), flashModeToString(mode));
    }
    /**
     * Codes outside 0..3 fall through every case and return null.
     */
    public final String flashModeToString(int mode) {
        String itemName = null;
        switch (mode) {
            case 0:
                itemName = "auto";
                break;
            case 1:
                itemName = "off";
                break;
            case 2:
                itemName = "on";
                break;
            case 3:
                itemName = "torch";
                break;
        }
        return itemName;
    }
    /** 记录上一次的闪关灯模式 */
    public int getLastFlashMode() {
        synchronized (lock) {
            // Defaults to 1, which is "off" in flashModeToString's numbering. No setter in this
            // class writes LAST_FLASH_MODE.
            return prefs.getInt(Key.LAST_FLASH_MODE, 1);
        }
    }

    /** The capture timer's delay in seconds, as the timer menu chose it (0: off). */
    public void setAdPosition(int seconds) {
        // Saved under the CaptureTimer key; no getter in this class reads it back.
        synchronized (lock) {
            prefs.edit().putInt(Key.CAPTURE_TIMER, seconds).apply();
        }
    }

    /** 拍照延时音效 */
    public void setCameraCaptureDelaySound(int value) {
        synchronized (lock) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putInt(Key.CAMERA_CAPTURE_DELAY_SOUND, value);
            edit.apply();
        }
    }
    public int getCameraCaptureDelaySound() {
        synchronized (lock) {
            // An unset key reads as 0.
            return prefs.getInt(Key.CAMERA_CAPTURE_DELAY_SOUND, 0);
        }
    }

    /** 设置默认清晰度 */
    public void setCameraPictureQuality(int value) {
        // The old quality is read first; -1 there means nothing was stored yet.
        int original = getCameraPictureQuality();
        synchronized (lock) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putInt(Key.CAMERA_PICTURE_QUALITY, value);
            edit.apply();
        }
        // Skips logging on the first choice (old value still -1) and on picking the same value
        // again. For example, changing 1 to 0 logs "standard" then "high".
        if (original != -1 && original != value) {
            AnalyticsLogger.logStringChange("photo_quality", qualityToString(original), qualityToString(value));
        }
    }
    public int getCameraPictureQuality() {
        synchronized (lock) {
            // -1 marks a quality that was never set; qualityToString has no name for it.
            return prefs.getInt(Key.CAMERA_PICTURE_QUALITY, -1);
        }
    }
    /**
     * 0 maps to high, 1 to standard and 2 to low; any other value gives null.
     */
    public final String qualityToString(int value) {
        String itemName = null;
        switch (value) {
            case 0:
                itemName = "high";
                break;
            case 1:
                itemName = "standard";
                break;
            case 2:
                itemName = "low";
                break;
        }
        return itemName;
    }

    /** 自动镜像 */
    public boolean isAutoMirror() {
        synchronized (lock) {
            // Mirroring is on until setAutoMirror(false) is stored.
            return prefs.getBoolean(Key.AUTO_MIRROR, true);
        }
    }
    public void setAutoMirror(boolean autoMirror) {
        synchronized (lock) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean(Key.AUTO_MIRROR, autoMirror);
            edit.apply();
        }
    }

    /** 添加水印 */
    public boolean isWaterMarkEnabled() {
        synchronized (lock) {
            return prefs.getBoolean(Key.WATER_MARK_ENABLE, true);
        }
    }
    public void setWaterMarkEnabled(boolean waterMarkEnable) {
        // The old value is read before the write so that only a real change is logged. With
        // nothing stored the old value is true, so a first call with false logs true then false.
        boolean original = isWaterMarkEnabled();
        synchronized (lock) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean(Key.WATER_MARK_ENABLE, waterMarkEnable);
            edit.apply();
        }
        if (original != waterMarkEnable) {
            AnalyticsLogger.logBooleanChange("auto_add_watermark", original, waterMarkEnable);
        }
    }

    /** 壁纸开关 */
    public boolean isWallpaperEnabled() {
        synchronized (lock) {
            // The wallpaper switch is on until it is stored as false.
            return prefs.getBoolean(Key.WALLPAPER_ENABLED, true);
        }
    }
    public void setWallpaperEnabled(boolean wallpaperEnabled) {
        synchronized (lock) {
            prefs.edit()
                    .putBoolean(Key.WALLPAPER_ENABLED, wallpaperEnabled)
                    .apply();
        }
    }

    /** CropMode */
    public CropType getCropSetting() {
        synchronized (lock) {
            // An unset key passes "" to CropType.fromString.
            return CropType.fromString(prefs.getString(Key.CROP_SETTING, ""));
        }
    }
    public void setCropSetting(CropType cropType) {
        // 方便统计
        CropType originalCropType = getCropSetting();
        synchronized (lock) {
            SharedPreferences.Editor edit = prefs.edit();
            // A null crop type is stored as "", the same as never having set one.
            edit.putString(Key.CROP_SETTING, cropType == null ? "" : cropType.toString());
            edit.apply();
        }
        // Logs only when both values are non-null and differ, so clearing the setting goes
        // unreported. For example, switching from CROP_TYPE_4_3 to CROP_TYPE_16_9 logs
        // "camera_mode_3_4" then "camera_mode_9_16".
        if (originalCropType != null && cropType != null) {
            if (originalCropType != cropType) {
                AnalyticsLogger.logStringChange("camera_mode", toModeKey(originalCropType), toModeKey(cropType));
            }
        }
    }
    /**
     * The analytics names write each ratio the other way round. A null type returns early, and a
     * type outside the three cases returns null.
     */
    public final String toModeKey(CropType cropType) {
        String key = null;
        if (cropType == null) {
            return null;
        }
        switch (cropType) {
            case CROP_TYPE_1_1:
                key = "camera_mode_1_1";
                break;
            case CROP_TYPE_16_9:
                key = "camera_mode_9_16";
                break;
            case CROP_TYPE_4_3:
                key = "camera_mode_3_4";
                break;
        }
        return key;
    }

    /** CurrentMode */
    public int getCurrentMode() {
        synchronized (lock) {
            // An unset key reads as 0; no setter in this class writes CURRENT_MODE.
            return prefs.getInt(Key.CURRENT_MODE, 0);
        }
    }

    /**
     * Performs the same read as getBoolean, and both return false for an unset key.
     */
    public boolean getBooleanPref(String key) {
        synchronized (lock) {
            return prefs.getBoolean(key, false);
        }
    }

    /**
     * Performs the same write as putBoolean.
     */
    public void setBooleanPref(String key, boolean value) {
        synchronized (lock) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean(key, value);
            edit.apply();
        }
    }

    /**
     * Names of the keys in the "cameraPref" file. Renaming a string leaves values already stored
     * under the old name unread.
     */
    private static class Key {
        private static final String RESIDENT_NOTIFICATION_ENABLED = "residentNotificationEnabled";
        private static final String SCREENSHOTS_ENABLED = "ScreenshotsEnabled";
        private static final String BEAUTY_FRONT_CAMERA = "BeautyFrontCamera";
        private static final String BEAUTY_BACK_CAMERA = "BeautyBackCamera";
        private static final String RECENT_TOOLTIP = "RecentToolTip";
        private static final String CAMERA_SDCARDM_GUIDE = "CameraSdcardGuide";
        private static final String IS_FRONT_CAMERA = "FrontCamera";
        private static final String TUT_FILTER = "TutFilter";
        private static final String CURRENT_MODE = "CurrentMode";
        private static final String CROP_SETTING = "CropSetting";
        private static final String WATER_MARK_ENABLE = "WaterMarkEnable";
        private static final String AUTO_MIRROR = "AutoMirror";
        private static final String CAMERA_PICTURE_QUALITY = "CameraPictureQuality";
        private static final String WALLPAPER_ENABLED = "WallpaperEnabled";
        private static final String FIRST_CLICK_SETTING = "first_click_setting";
        private static final String SAVE_IN_SDCARD = "SaveInSDCard";
        private static final String FLASH_MODE = "FlashMode";
        private static final String LAST_FLASH_MODE = "LastFlashMode";
        private static final String CAMERA_CAPTURE_DELAY_SOUND = "CameraCaptureDelaySound";
        private static final String CAPTURE_TIMER = "CaptureTimer";
        private static final String BASE_URI = "BaseUri";
    }
}
