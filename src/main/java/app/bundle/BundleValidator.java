package app.bundle;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import app.ads.camera.module.StringDecryptor;

import app.analytics.events.SdkConfig2;
import app.analytics.events.SdkInternalEventLogger;
import app.analytics.events.ReflectiveConfig;
import app.cache.util.AppFacade;

public class BundleValidator {
    // Allocated on class load but never stored.
    static {
        new SparseArray<>();
    }

    public static boolean isEmptyConfig(ReflectiveConfig reflectiveConfig) {
        String serverUrl = reflectiveConfig.getServerUrl();
        String secondaryUrl = reflectiveConfig.getSecondaryUrl();
        return TextUtils.isEmpty(serverUrl) || TextUtils.isEmpty(secondaryUrl);
    }

    public static boolean checkEntry(int code, String key, Object value, Bundle bundle, boolean specialCode) {
        return BundleSanitizer.checkValue(toKey(code), code, key, value, bundle, specialCode);
    }

    public static boolean validateConfig(ReflectiveConfig reflectiveConfig) {
        if (isEmptyConfig(reflectiveConfig)) {
            return true;
        }
        String serverUrl = reflectiveConfig.getServerUrl();
        String secondaryUrl = reflectiveConfig.getSecondaryUrl();
        boolean serverUrlIgnored = !TextUtils.isEmpty(serverUrl) && !serverUrl.equalsIgnoreCase(StringDecryptor.decrypt("")) ? false : true;
        boolean secondaryUrlIgnored = !TextUtils.isEmpty(secondaryUrl) && !secondaryUrl.equalsIgnoreCase(StringDecryptor.decrypt("")) ? false : true;
        // Two usable URLs must not be the same.
        if (!serverUrlIgnored && !secondaryUrlIgnored && serverUrl.equals(secondaryUrl)) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }
        return false;
    }

    public static String toKey(int code) {
        return String.valueOf(code);
    }

    public static boolean validateBundle(int code, Bundle bundle) {
        String toKey = toKey(code);
        if (code > 0 && code % 2 != 0) {
            if (bundle != null) {
                Set hashSet = new HashSet(bundle.keySet());
                if (hashSet.size() > 60) {
                    SdkInternalEventLogger.log(toKey, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    return false;
                }
                boolean isSpecialCode = isSpecialCode(code);
                Iterator<String> keyIterator = hashSet.iterator();
                while (keyIterator.hasNext()) {
                    String key = keyIterator.next();
                    if (!checkEntry(code, key, bundle.get(key), bundle, isSpecialCode)) {
                        return false;
                    }
                }
            }
            return checkVersion(code);
        }
        SdkInternalEventLogger.log(toKey, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        return false;
    }

    // Mode 0 allows every code, mode 1 only the listed codes, mode 2 none, any other mode all.
    public static boolean checkVersion(int code) {
        int mode = SdkConfig2.getMode(AppFacade.getContext());
        if (mode == 0) {
            return true;
        }
        if (mode != 1) {
            return mode != 2;
        }
        return code == 67301493 || code == 84040821 || code == 84019829 || code == 84072309 || code == 67297141 || code == 67301749;
    }

    public static boolean checkExtra(String key, Object value, Bundle bundle, Bundle extraBundle) {
        return BundleSanitizer.checkParam(toKey(-1), key, value, bundle, extraBundle);
    }

    public static boolean isSpecialCode(int code) {
        return code == 84047221;
    }

    /** Whether an event's parameters all pass the parameter rules (each checked like an extra). */
    public static boolean isAllowed(int mode, Bundle bundle) {
        if (bundle == null) {
            return true;
        }
        for (String key : new HashSet<>(bundle.keySet())) {
            if (!checkExtra(key, bundle.get(key), bundle, bundle)) {
                return false;
            }
        }
        return true;
    }

    /** Copies one value of {@code src} into {@code des} under {@code key}, keeping its type. */
    @SuppressWarnings("unchecked")
    public static void copyValue(String key, Object value, Bundle des, Bundle src) {
        if (value == null) {
            des.putString(key, null);
        } else if (value instanceof String) {
            des.putString(key, (String) value);
        } else if (value instanceof Integer) {
            des.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            des.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            des.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            des.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            des.putBoolean(key, (Boolean) value);
        } else if (value instanceof java.util.ArrayList) {
            des.putStringArrayList(key, src.getStringArrayList(key));
        }
    }
}
