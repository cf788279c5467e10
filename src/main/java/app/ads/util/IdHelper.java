package app.ads.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import org.bun.mittmdid.help.MiitHelper;

import ad.interstitial.AdConfig;
import app.config.util.HashUtils;
import app.cache.util.AppFacade;
import app.device.id.DeviceIds;
import app.ads.camera.module.StringDecryptor;

public class IdHelper {
    // Both results are discarded.
    static {
        StringDecryptor.decrypt("KR9VPkM0HlA5Hg==");
        Collections.synchronizedSet(new HashSet<>());
    }

    /**
     * Returns null only when AdConfig is disabled. Otherwise it never returns an empty value: a
     * failed lookup, an empty list or an empty first entry all yield the same decrypted fallback
     * string.
     */
    public static String getDeviceId() {
        if (!AdConfig.isEnabled()) {
            return null;
        }
        List<String> deviceIdList = null;
        try {
            // Any exception from the id lookup is swallowed, so the method falls back to the
            // decrypted default instead of failing.
            deviceIdList = DeviceIds.getDeviceIds(AppFacade.getContext());
        } catch (Exception ignore) {
        }
        String deviceId = null;
        // Only the first entry of the list is used; later entries are ignored.
        if (deviceIdList != null && deviceIdList.size() > 0) {
            deviceId = deviceIdList.get(0);
        }
        if (TextUtils.isEmpty(deviceId)) {
            return StringDecryptor.decrypt("TFs=");
        }
        return deviceId;
    }

    /**
     * Each call gives a different hash, because a random UUID and the current nanoTime are mixed
     * in with the device id.
     */
    public static String getUniqueId() {
        Context context = AppFacade.getContext();
        String uuid = UUID.randomUUID().toString();
        String nanoTime = String.valueOf(System.nanoTime());
        String deviceId = getDeviceId();
        // Fall back to a system setting when no usable device id is available
        if (TextUtils.isEmpty(deviceId) || deviceId.equals(StringDecryptor.decrypt("TFs="))) {
            deviceId = Settings.System.getString(context.getContentResolver(),
                    StringDecryptor.decrypt("AARdJwIIDmY8CQ=="));
        }
        // The Settings lookup may return null, in which case string concatenation appends the text
        // "null" before hashing.
        return HashUtils.hash(uuid + nanoTime + deviceId);
    }

    /**
     * Never returns null: an exception, a null or empty OAID, or the one decrypted sentinel value
     * all map to the same fallback string that getDeviceId uses.
     */
    public static String getOaid() {
        String oaid = null;
        try {
            oaid = MiitHelper.getOAID();
        } catch (Exception e) {
        }
        if (oaid != null && oaid.length() > 0) {
            if (oaid.equals(StringDecryptor.decrypt("L0V4"))) {
                return StringDecryptor.decrypt("TFs=");
            }
            return oaid;
        }
        return StringDecryptor.decrypt("TFs=");
    }

    /** The advertising id: the OAID on these devices. */
    public static String getAdvertisingId() {
        return getOaid();
    }

    public static String getLocale() {
        return java.util.Locale.getDefault().toString();
    }

    /** The bidding events' name for {@link #getDeviceId()}. */
    public static String getId() {
        return getDeviceId();
    }

    public static String getSecondaryId() {
        return getOaid();
    }
    /** The bidding events' name for {@link #getOaid()}. */
    public static String getAltId() {
        return getOaid();
    }

    /** A new request's id: a random UUID. */
    public static String getAdId() {
        return java.util.UUID.randomUUID().toString();
    }

    /** The app set id of Play services, which can't be had here: none. */
    public static String getAppSetId() {
        return null;
    }

    /** The bidding events' name for {@link #getOaid()}. */
    public static String getAaid() {
        return getOaid();
    }

    /** The device's Android id (Settings.Secure), or null where it can't be read. */
    public static String getAndroidId() {
        try {
            return Settings.Secure.getString(AppFacade.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return null;
        }
    }
}
