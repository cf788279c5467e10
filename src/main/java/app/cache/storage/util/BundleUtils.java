package app.cache.storage.util;

import android.os.Bundle;

import java.util.ArrayList;

import app.ads.camera.module.StringDecryptor;
import app.bundle.BundleValidator;

/**
 * 번들 관련 유틸
 *
 */
public class BundleUtils {

    static {
        StringDecryptor.decrypt("PgY=");
        StringDecryptor.decrypt("Pg4=");
        StringDecryptor.decrypt("Pgg=");
        StringDecryptor.decrypt("Phk=");
        StringDecryptor.decrypt("PhlY");
    }

    public static void warn(int stringId, String argument) {
    }

    public static boolean isIntegral(Object v) {
        return v instanceof Integer || v instanceof Long;
    }

    public static boolean isBoolean(Object v) {
        return v instanceof Boolean;
    }

    public static boolean isString(Object v) {
        return v instanceof String;
    }

    public static boolean isFloating(Object v) {
        return v instanceof Double || v instanceof Float;
    }

    public static boolean isArrayList(Object v) {
        return v instanceof ArrayList;
    }


    public static void copyAll(Bundle des, Bundle src) {
        for (String key : src.keySet()) {
            BundleValidator.copyValue(key, src.get(key), des, src);
        }

    }

    /** Logs a batch send that failed, with its code and server. */
    public static void recordResult(int code, String serverUrl) {
        if (code != 0) {
            android.util.Log.w("analytics", "send failed " + code + " " + serverUrl);
        }
    }

}
