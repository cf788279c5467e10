/*
 * Posts a runnable to a view's next animation frame on API 16 and above, and falls back to a post
 * delayed by 16 milliseconds on older versions.
 */
package app.ads.camera.module.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

public class ViewPostUtil {
    public static void post(View view, Runnable runnable) {
        if (Build.VERSION.SDK_INT >= 16) {
            postOnAnimation(view, runnable);
        } else {
            view.postDelayed(runnable, 16);
        }
    }

    @TargetApi(16)
    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
