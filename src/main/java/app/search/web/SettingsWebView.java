/*
 * A BaseWebView preset with common browsing settings, applied in the constructor after
 * BaseWebView's own initialisation so these values win where both set the same option.
 * Version-gated calls sit in try blocks, so a missing method on a given release only skips that
 * setting. File access starts disabled but can be switched on later through setWebViewFileAccess,
 * and loadUrl ignores empty input.
 */
package app.search.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.ads.camera.module.StringDecryptor;

/**
 * 具有常用配置的WebView
 */
public class SettingsWebView extends BaseWebView {

    public SettingsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureSettings(context);
    }

    @Override
    public void loadUrl(String url) {
        // TextUtils.isEmpty is true for both null and an empty string, so neither reaches the
        // WebView.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        super.loadUrl(url);
    }

    public void setWebViewFileAccess(boolean allow) {
        this.getSettings().setAllowFileAccess(allow);
    }

    @SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
    public final void configureSettings(Context context) {
        WebSettings settings = this.getSettings();
        /**
         * 对webView的相关配置   
         */
        try {
            settings.setJavaScriptEnabled(true);
        } catch (Exception e) {
        }

        // 1.启用dom storage API功能 
        settings.setDomStorageEnabled(true);
        // 3.加载图片
        settings.setLoadsImagesAutomatically(true);
        // 5.存取对数据
        settings.setSaveFormData(true);
        // 7. 启用database storage API功能
        settings.setDatabaseEnabled(true);
        // Together with overview mode, the page is laid out at its viewport width and then zoomed
        // out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        /**
         * 添加了缩放的图标
         */
        settings.setBuiltInZoomControls(true);

        PackageManager manager = context.getPackageManager();
        // On-screen zoom buttons are shown only when the device reports neither of the two system
        // features checked here.
        boolean isSupportZoom = !(manager.hasSystemFeature(StringDecryptor.decode(""))
                || manager
                        .hasSystemFeature(StringDecryptor.decode("")));

        settings.setDisplayZoomControls(isSupportZoom);
        setVerticalScrollBarEnabled(true);
        setVerticalScrollbarOverlay(true);
        setHorizontalScrollBarEnabled(false);
        setHorizontalScrollbarOverlay(false);
        setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 设置缓存模式

        /**
         * 设置缓存路径和数据库路径
         */
        try {
            settings.setAppCachePath(context.getCacheDir().toString());
            // Smooth transitions are requested only below API 17.
            if (android.os.Build.VERSION.SDK_INT < 17) {
                settings.setEnableSmoothTransition(true);
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                // The database path is the cache directory with a decoded suffix appended, and it
                // is set only below KitKat (API 19).
                settings.setDatabasePath(context.getCacheDir() + StringDecryptor.decode(""));
            }
        } catch (Exception e) {
        }

        /**
         * 设置当前在网页中播放的视频多媒体是否需要用户手势
         */
        try {

            // Greater than 16 means API 17 and up, the first release with this setting; the
            // Throwable catch also covers a missing method.
            if (Build.VERSION.SDK_INT > 16) {
                settings.setMediaPlaybackRequiresUserGesture(true);
            }

        } catch (Throwable ex) {
        }

        settings.setAppCacheEnabled(true);
        settings.setGeolocationDatabasePath(context.getFilesDir().toString());
        // Overwritten if setWebViewFileAccess is called later.
        settings.setAllowFileAccess(false);
        settings.setSupportZoom(true);
        settings.setAllowContentAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setDefaultTextEncodingName(StringDecryptor.decode(""));// 设置默认编码

        // Both file-URL cross-access switches exist from API 16, hence the JELLY_BEAN check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        settings.setSupportMultipleWindows(false);

        // API21 LOLLIPOP
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Compatibility mode lets secure pages load some insecure subresources instead of
                // blocking all of them.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        } catch (Exception e) {
        }
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                // Applies to this WebView only; other WebViews keep their own third-party cookie
                // setting.
                CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
            }
        } catch (Exception e) {
        }

    }

}
