package app.core.common.data.state;

import android.app.KeyguardManager;
import android.content.Context;

import java.util.Locale;

import app.cache.storage.CameraPreferences;
import app.cache.util.AppFacade;

/** The device and user state the screenshot notice depends on. */
public final class ScreenshotNoticeState {
    private ScreenshotNoticeState() {
    }

    /** Chinese album names ("截屏") count as screenshot albums when the device speaks Chinese. */
    public static boolean isEnabled() {
        return Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage());
    }

    /** The screen is locked, so no preview window may pop up. */
    public static boolean isLocked() {
        Context context = AppFacade.getContext();
        KeyguardManager keyguard = context == null ? null : (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard != null && keyguard.isKeyguardLocked();
    }

    /** The user turned the screenshot preview off in the settings. */
    public static boolean isSuppressed() {
        return !CameraPreferences.getInstance().isScreenshotsEnabled();
    }
}
