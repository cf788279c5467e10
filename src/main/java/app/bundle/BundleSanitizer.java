package app.bundle;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;

import app.ads.camera.module.StringDecryptor;

import core.analytics.events.toast.EventParamIssueLogger;

import app.error.InvalidEventParamException;

import app.cache.storage.util.BundleUtils;

@SuppressLint("LongLogTag")
public class BundleSanitizer {

    // Validates the typed value and truncates overly long strings (10 KB limit when isThrow is set, 1 KB otherwise).
    public static boolean truncateValue(String type, int index, String previousKey, Object object, Bundle b, boolean isThrow) {
        if (object != null && !isSupportedType(object)) return false;
        if (!convertValue(type, index, previousKey, object, b)) return false;

        if (object instanceof String) {
            String str = (String) object;
            int len = str.length();
            if (isThrow) {
                if (len > 10 * 1024) {
                    EventParamIssueLogger.report(type, previousKey, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    int keyLen = previousKey.length();
                    b.putString(previousKey.substring(0, keyLen - StringDecryptor.decrypt("").length()), str.substring(0, 50) + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + len);
                }
            } else {
                if (len > 1 * 1024) {
                    EventParamIssueLogger.report(type, previousKey, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    int keyLen = previousKey.length();
                    b.putString(previousKey.substring(0, keyLen - StringDecryptor.decrypt("").length()), str.substring(0, 50) + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + len);
                }
            }
        }
        return true;
    }

    public static boolean checkValue(String type, int index, String previousKey, Object object, Bundle b, boolean isThrow) {
        if (checkKey(type, previousKey, object, StringDecryptor.decrypt(""))) {
            return truncateValue(type, index, previousKey, object, b, isThrow);
        } else {
            return false;
        }
    }

    // Strips the type suffix from the key and stores the value under the bare key.
    public static boolean convertValue(String type, int index, String previousKey, Object object, Bundle b) {
        if (previousKey.startsWith(StringDecryptor.decrypt(""))) return true;

        if (previousKey.endsWith(StringDecryptor.decrypt(""))) {
            if (BundleUtils.isString(object)) {
                b.remove(previousKey);
                int keyLen = previousKey.length();
                b.putString(previousKey.substring(0, keyLen - StringDecryptor.decrypt("").length()), (String) object);
                return true;
            } else if (object != null) {
                EventParamIssueLogger.report(type, previousKey, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                return false;
            } else {
                b.remove(previousKey);
                int keyLen = previousKey.length();
                b.putString(previousKey.substring(0, keyLen - StringDecryptor.decrypt("").length()), null);
                return true;
            }
        } else if (previousKey.endsWith(StringDecryptor.decrypt(""))) {
            if (BundleUtils.isIntegral(object)) {
                b.remove(previousKey);
                if (object instanceof Integer) {
                    int keyLen = previousKey.length();
                    b.putInt(previousKey.substring(0, keyLen - StringDecryptor.decrypt("").length()), (Integer) object);
                } else if (object instanceof Long) {
                    int keyLen = previousKey.length();
                    b.putLong(previousKey.substring(0, keyLen - StringDecryptor.decrypt("").length()), (Long) object);
                }
                return true;
            } else {
                EventParamIssueLogger.report(type, previousKey, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                return false;
            }
        } else if (previousKey.endsWith(StringDecryptor.decrypt(""))) {
            if (BundleUtils.isFloating(object)) {
                b.remove(previousKey);
                if (object instanceof Double) {
                    int keyLen = previousKey.length();
                    b.putDouble(previousKey.substring(0, keyLen - StringDecryptor.decrypt("").length()), (Double) object);
                } else if (object instanceof Float) {
                    int keyLen = previousKey.length();
                    b.putFloat(previousKey.substring(0, keyLen - StringDecryptor.decrypt("").length()), (Float) object);
                }
                return true;
            } else {
                EventParamIssueLogger.report(type, previousKey, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                return false;
            }
        } else if (previousKey.endsWith(StringDecryptor.decrypt(""))) {
            if (BundleUtils.isBoolean(object)) {
                b.remove(previousKey);
                int keyLen = previousKey.length();
                b.putBoolean(previousKey.substring(0, keyLen - StringDecryptor.decrypt("").length()), (Boolean) object);
                return true;
            } else {
                EventParamIssueLogger.report(type, previousKey, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                return false;
            }
        } else {
            EventParamIssueLogger.report(type, previousKey, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return false;
        }
    }

    public static boolean truncateParam(String type, String keyPrefix, Object object, Bundle b, Bundle bundle) {
        if (!convertParam(type, keyPrefix, object, b, bundle)) return false;

        if (object instanceof String) {
            String str = (String) object;
            int len = str.length();
            if (len > 1 * 1024) {
                EventParamIssueLogger.report(type, keyPrefix, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                int keyLen = keyPrefix.length();
                b.putString(keyPrefix.substring(0, keyLen - StringDecryptor.decrypt("").length()), str.substring(0, 50) + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + len);
            }
        }
        return true;
    }

    public static boolean checkParam(String type, String keyPrefix, Object object, Bundle b, Bundle bundle) {
        if (checkKey(type, keyPrefix, object, StringDecryptor.decrypt(""))) {
            return truncateParam(type, keyPrefix, object, b, bundle);
        } else {
            return false;
        }
    }

    // Like convertValue, but also turns string-array entries into a JSON array string.
    public static boolean convertParam(String type, String keyPrefix, Object object, Bundle b, Bundle bundle) {
        if (keyPrefix.startsWith(StringDecryptor.decrypt(""))) return true;

        if (keyPrefix.endsWith(StringDecryptor.decrypt(""))) {
            if (BundleUtils.isString(object)) {
                b.remove(keyPrefix);
                int keyLen = keyPrefix.length();
                b.putString(keyPrefix.substring(0, keyLen - StringDecryptor.decrypt("").length()), (String) object);
                return true;
            } else if (object != null) {
                EventParamIssueLogger.report(type, keyPrefix, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                return false;
            } else {
                b.remove(keyPrefix);
                int keyLen = keyPrefix.length();
                b.putString(keyPrefix.substring(0, keyLen - StringDecryptor.decrypt("").length()), null);
                return true;
            }
        } else if (keyPrefix.endsWith(StringDecryptor.decrypt(""))) {
            if (BundleUtils.isIntegral(object)) {
                b.remove(keyPrefix);
                if (object instanceof Integer) {
                    int keyLen = keyPrefix.length();
                    b.putInt(keyPrefix.substring(0, keyLen - StringDecryptor.decrypt("").length()), (Integer) object);
                } else if (object instanceof Long) {
                    int keyLen = keyPrefix.length();
                    b.putLong(keyPrefix.substring(0, keyLen - StringDecryptor.decrypt("").length()), (Long) object);
                }
                return true;
            } else {
                EventParamIssueLogger.report(type, keyPrefix, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                return false;
            }
        } else if (keyPrefix.endsWith(StringDecryptor.decrypt(""))) {
            if (BundleUtils.isFloating(object)) {
                b.remove(keyPrefix);
                if (object instanceof Double) {
                    int keyLen = keyPrefix.length();
                    b.putDouble(keyPrefix.substring(0, keyLen - StringDecryptor.decrypt("").length()), (Double) object);
                } else if (object instanceof Float) {
                    int keyLen = keyPrefix.length();
                    b.putFloat(keyPrefix.substring(0, keyLen - StringDecryptor.decrypt("").length()), (Float) object);
                }
                return true;
            } else {
                EventParamIssueLogger.report(type, keyPrefix, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                return false;
            }
        } else if (keyPrefix.endsWith(StringDecryptor.decrypt(""))) {
            if (BundleUtils.isBoolean(object)) {
                b.remove(keyPrefix);
                int keyLen = keyPrefix.length();
                b.putBoolean(keyPrefix.substring(0, keyLen - StringDecryptor.decrypt("").length()), (Boolean) object);
                return true;
            } else {
                EventParamIssueLogger.report(type, keyPrefix, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                return false;
            }
        } else if (keyPrefix.endsWith(StringDecryptor.decrypt(""))) {
            List<String> strings = bundle.getStringArrayList(keyPrefix);
            JSONArray jsonArray = new JSONArray();
            if (strings != null) {
                for (int i = 0, len = strings.size(); i < len; i++) {
                    String str = strings.get(i);
                    if (checkListItem(type, keyPrefix, i, str, strings)) {
                        jsonArray.put(strings.get(i));
                    }
                }
                if (BundleUtils.isArrayList(object)) {
                    b.remove(keyPrefix);
                    int keyLen = keyPrefix.length();
                    b.putString(keyPrefix.substring(0, keyLen - StringDecryptor.decrypt("").length()), jsonArray.toString());
                    return true;
                } else if (object != null) {
                    EventParamIssueLogger.report(type, keyPrefix, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    return false;
                } else {
                    b.remove(keyPrefix);
                    int keyLen = keyPrefix.length();
                    b.putString(keyPrefix.substring(0, keyLen - StringDecryptor.decrypt("").length()), null);
                    return true;
                }
            } else {
                b.remove(keyPrefix);
                int keyLen = keyPrefix.length();
                b.putString(keyPrefix.substring(0, keyLen - StringDecryptor.decrypt("").length()), null);
                return true;
            }
        } else {
            EventParamIssueLogger.report(type, keyPrefix, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return false;
        }
    }

    public static boolean checkListItem(String type, String keyPrefix, int index, String value, List<String> strings) {
        if (value == null) {
            EventParamIssueLogger.report(type, keyPrefix, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return false;
        }
        int len = value.length();
        if (len > 1 * 1024) {
            EventParamIssueLogger.report(type, keyPrefix, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            strings.set(index, value.substring(0, 50) + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + len);
        }
        return true;
    }

    // Rejects empty keys and throws on keys longer than 60 characters.
    public static boolean checkKey(String type, String keyPrefix, Object object, String keyToReplace) {
        if (TextUtils.isEmpty(keyPrefix)) {
            EventParamIssueLogger.report(type, keyPrefix, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), keyToReplace);
            return false;
        }

        int len = keyPrefix.length();
        if (len > 60) {
            throw new InvalidEventParamException(type + StringDecryptor.decrypt("") + keyPrefix + StringDecryptor.decrypt("") + 60 + StringDecryptor.decrypt("") + len);
        }
        return true;
    }

    public static boolean isSupportedType(Object object) {
        if (object instanceof Number) {
            return true;
        } else if (object instanceof String) {
            return true;
        } else if (object instanceof Boolean) {
            return true;
        }
        return false;
    }

}
