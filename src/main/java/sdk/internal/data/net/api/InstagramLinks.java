/*
 * Builds and reads Instagram profile links. openProfile turns a username into a view intent aimed
 * at the Instagram app. If starting that intent throws, it retries with a plain web address, and
 * if that also fails it shows a no-browser toast. parseUsername works the other way: it accepts a
 * URL only when it starts with one of the PREFIXES and returns the URL's last path segment.
 */
package sdk.internal.data.net.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import sdk.ads.camera.module.res.Strings;
import app.ads.camera.module.toast.ToastUtils;

public class InstagramLinks {
    /**
     * Matching is a case-sensitive startsWith, so http links and mixed-case hosts are not
     * recognised. The order of the entries does not change the result, because every match returns
     * the same last segment.
     */
    public static final String[] PREFIXES = new String[]{"https://instagram.com/_u/", "https://www.instagram.com/_u/", "https://instagram.com/", "https://www.instagram.com/"};
    private static final String URL_PREFIX = "https://instagram.com/_u/";

    // Tries the Instagram app first, then falls back to the browser.
    public static void openProfile(Context context, String username) {
        Uri uri = Uri.parse(URL_PREFIX + username);
        try {
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.setPackage("com.instagram.android");
            intent.addFlags(268435456);
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://instagram.com/" + username));
                intent.addFlags(268435456);
                context.startActivity(intent);
            } catch (Exception e2) {
                ToastUtils.show(context, Strings.no_browser);
            }
        }
    }

    @Nullable
    public static String parseUsername(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return null;
        }
        for (String prefix : PREFIXES) {
            if (url.startsWith(prefix)) {
                // This is the last segment of the whole path, so a link whose path is /p/abc
                // yields abc.
                return uri.getLastPathSegment();
            }
        }
        return null;
    }
}
