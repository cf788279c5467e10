/*
 * Reports no path as blocked and lets every check pass without using its callback, whose interface
 * declares no methods.
 */
package app.apk.util;

import android.content.Context;

public class ImagePolicy {
    public static boolean isBlocked(String absolutePath) {
        return false;
    }

    public static boolean check(Context context, String url, String absolutePath, ImagePolicy.Callback2 callback) {
        return true;
    }

    public interface Callback2 {
    }
}
