package app.bundle;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import app.ads.camera.module.StringDecryptor;

import app.analytics.events.SdkConfig2;
import app.analytics.events.EventLogger;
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
        return AppContext2.isValidEntry(toKey(code), code, key, value, bundle, specialCode);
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
                    EventLogger.log(toKey, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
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
        EventLogger.log(toKey, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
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
        return AppContext2.isValidExtra(toKey(-1), key, value, bundle, extraBundle);
    }

    public static boolean isSpecialCode(int code) {
        return code == 84047221;
    }
}
