/*
 * Base for web view containers that hold the host activity and a version tag. Subclasses supply
 * teardown and an availability check, and share helpers that resume WebView timers and write
 * cookies for a URL.
 */
package app.jsbridge.webview;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

public abstract class BaseWebLayout extends FrameLayout {

    public Activity activity;
    public final String version;

    public BaseWebLayout(Activity activity, String version) {
        super(activity);
        this.activity = activity;
        this.version = version;
    }

    public static void resumeTimers(WebView webView) {
        if (webView != null) {
            try {
                // WebView.resumeTimers acts on all WebViews in the process, and any Throwable it
                // raises is ignored.
                webView.resumeTimers();
            } catch (Throwable e) {
            }
        }
    }

    public void setCookie(String url, String cookie) {
        if (!TextUtils.isEmpty(cookie)) {
            // createInstance must run before the getInstance call below, or getInstance throws.
            // Syncing before and after setCookie flushes cookie state. An empty cookie skips all
            // of this.
            CookieSyncManager.createInstance(activity.getApplicationContext()).sync();

            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setCookie(url, cookie);

            CookieSyncManager.getInstance().sync();
        }
    }

    public boolean isVersion1() {
        // The literal comes first, so a null version returns false.
        return "v1".equals(version);
    }

    /**
     * 销毁
     */
    public abstract void destroy();

    /**
     * 组建是否存在
     */
    public abstract boolean isAvailable();
}
