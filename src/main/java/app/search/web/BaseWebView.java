/*
 * A WebView that runs version-specific adjustments through reflection in its constructor and
 * applies shared settings from WebViewHelper. initWebView runs the old-release step, then the
 * helper settings, then the API 17 accessibility step, and each of these catches its own
 * exceptions so construction carries on. Because this happens in the superclass constructor,
 * subclasses such as SettingsWebView configure afterwards and override any settings that overlap.
 */
package app.search.web;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebView;

import java.lang.reflect.Method;

import app.ads.camera.module.StringDecryptor;

import app.search.sdk.browser.WebViewHelper;

public class BaseWebView extends WebView {

    public BaseWebView(Context context,AttributeSet attrs) {
        super(context, attrs);

        // do init work
        initWebView();
    }

    /**
     * Return whether private browsing is enabled for the WebView.
     */
    @Override
    public boolean isPrivateBrowsingEnabled() {
        // On API 15, when there is no settings object, this answers false instead of delegating to
        // the superclass.
        if(android.os.Build.VERSION.SDK_INT == 15 && this.getSettings() == null) return false;
        else return super.isPrivateBrowsingEnabled();
    }

    public final void initWebView() {
        // 先应用老版本的修复
        applyOldVersionFix();

        try {
            // 应用通用设置
            WebViewHelper.applyWebSettings(this.getSettings());
        } catch (Throwable error) {
        }

        // 应用android 4.2 版本的兼容性修复
        applyAndroid4_3_FixForAccessibilityOption();
    }

    // 在API 11至16上通过反射调用WebView的方法
    public final boolean applyOldVersionFix() {
        try {
            // HONEYCOMB is 11 and JELLY_BEAN_MR1 is 17, so this covers API 11 through 16. Since
            // invokeWebViewMethod catches its own exceptions, true comes back for devices in that
            // range.
            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB &&
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                invokeWebViewMethod(StringDecryptor.decode(""), StringDecryptor.decode(""));
                return true;
            }
        } catch(Exception e) {

        }
        return false;
    }

    public final void invokeWebViewMethod(String info1, String info2) {
        try {
            // getDeclaredMethod finds only methods declared on WebView itself that take a single
            // String; a lookup failure lands in the catch below.
            Method method = WebView.class.getDeclaredMethod(info1, String.class);
            if (method != null){
                method.setAccessible(true);
                method.invoke(this, info2);
            }

        } catch (Exception ex) {
            // NOP
        }
    }

    public final void applyAndroid4_3_FixForAccessibilityOption() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Context context = this.getContext();
            if (context != null) {
                try {
                    AccessibilityManager manager = (AccessibilityManager)
                            context.getSystemService(StringDecryptor.decode(""));
                    // Nothing is invoked while accessibility is off; otherwise a declared method
                    // taking an int is called with 0.
                    if(!manager.isEnabled()) return;
                    Method method = manager.getClass().getDeclaredMethod(StringDecryptor.decode(""), int.class);
                    method.setAccessible(true);
                    method.invoke(manager, 0);
                } catch (Exception e) {
                    // Nop
                }
            }
        }
    }
}
