package app.imagecache.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

import app.ads.camera.module.StringDecryptor;

/**
 * This is a helper class that holds various utilities methods
 */
public class Utils {

    /**
     * Helper method to check empty urls or urls equal to a marker value
     */
    public static boolean isUnset(String url) {
        return TextUtils.isEmpty(url)
                || StringDecryptor.decrypt("").equalsIgnoreCase(url);
    }

    /**
     * True for a null or empty string.
     */
    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * Joins the string by the given delimiter
     *
     * @return joined string or empty string if delimiter length is zero or str is null.
     */
    public static String join(String delimiter, String... str) {
        if (str != null && delimiter.length() != 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < str.length; i++) {
                builder.append(str[i]);
                if (i != str.length - 1) {
                    builder.append(delimiter);
                }
            }
            return builder.toString();
        }

        return "";
    }

    /**
     * @return a mutable object array list of generic types, or null if no objects are given.
     */
    @SafeVarargs
    public static <T> ArrayList<T> newArrayList(T... objects) {
        if (objects == null || objects.length == 0) {
            return null;
        }
        final ArrayList<T> list = new ArrayList<>(objects.length);
        list.addAll(Arrays.asList(objects));
        return list;
    }

    public static java.util.List<String> toList(String... items) {
        return newArrayList(items);
    }
}
