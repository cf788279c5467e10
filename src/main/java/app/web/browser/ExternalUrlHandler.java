package app.web.browser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import app.ads.camera.module.StringDecryptor;
import app.cache.util.common.PackageInfoUtils;
import app.web.share.ShareUtils;

/**
 * WebView外部URL处理器
 */
public class ExternalUrlHandler {

    // 供外部访问的公共方法
    public static boolean handleSpecialScheme(Context context, String url) {
        if (handleEmbeddedUrl(context, url,
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""))) {
            return true;
        } else if (handleEmbeddedUrl(context, url,
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""))) {
            return true;
        } else if (handleEmbeddedUrl(context, url,
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""))) {
            return true;
        }
        return false;
    }

    /**
     * 启动Intent到目标应用
     */
    public static void launchIntent(Context context, String sharedSubject, String sharedBody, Uri sharedUri,
            String destinationPackage) {
        Intent intent = new Intent(StringDecryptor.decrypt(""));
        if (sharedUri != null) {
            intent.setType(StringDecryptor.decrypt(""));
            intent.putExtra(StringDecryptor.decrypt(""),
                    sharedUri);
        } else {
            intent.setType(StringDecryptor.decrypt(""));
        }
        intent.setPackage(destinationPackage);
        if (!TextUtils.isEmpty(sharedBody)) {
            intent.putExtra(StringDecryptor.decrypt(""), sharedBody);
        }
        if (!TextUtils.isEmpty(sharedSubject)) {
            intent.putExtra(StringDecryptor.decrypt(""), sharedSubject);
            if (sharedUri != null) {
                intent.putExtra(StringDecryptor.decrypt(""), sharedSubject);
                intent.putExtra(StringDecryptor.decrypt(""), sharedSubject);
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // 忽略异常
        }
    }

    /**
     * 处理应用相关的URL
     */
    public static boolean handleAppUrl(Context context, String url) {
        return handleEmbeddedUrl(context, url,
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""));
    }

    /**
     * 从嵌入URL中提取参数并启动Intent
     */
    @SuppressLint("LongLogTag")
    public static boolean handleEmbeddedUrl(Context context, String url, String urlPattern, String prefix,
            String packageName) {
        if (!isAppInstalled(context, packageName)) {
            return false;
        }
        try {
            if (url.contains(urlPattern)) {
                String[] separator = url.split(StringDecryptor.decrypt(""));
                if (separator != null && separator.length == 2) {
                    String[] tmp = separator[1].split(StringDecryptor.decrypt(""));
                    for (int i = 0; i < tmp.length; ++i) {
                        if (!TextUtils.isEmpty(tmp[i]) && tmp[i].startsWith(prefix)) {
                            String content = tmp[i].substring(2);
                            try {
                                content = URLDecoder.decode(content, StringDecryptor.decrypt(""));
                            } catch (Exception e) {
                            }

                            launchIntent(context, content, "", null, packageName);
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 主处理入口 - 按照优先级处理各种类型的URL
     */
    public static boolean handleUrl(Context context, WebView webview, String url) {
        boolean handled = false;
        if (handleSpecialScheme(context, url)) {
            handled = true;
        } else if (handleDecodedUrl(context, url)) {
            handled = true;
        } else if (handleMediaUrl(context, url)) {
            handled = true;
        } else if (handleAppUrl(context, url)) {
            handled = true;
        } else if (handleShareUrl(context, url)) {
            handled = true;
        }

        if (handled && webview != null) {
            webview.stopLoading();
        }

        return handled;
    }

    /**
     * 处理特殊编码的URL
     */
    @SuppressLint("LongLogTag")
    public static boolean handleDecodedUrl(Context context, String url) {
        if (url.startsWith(StringDecryptor.decrypt(""))) {
            if (!isAppInstalled(context, StringDecryptor.decrypt(""))) {
                return false;
            }
            try {
                final String content = URLDecoder.decode(url.substring(21),
                        StringDecryptor.decrypt(""));
                launchIntent(context, content, "", null, StringDecryptor.decrypt(""));
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        return false;
    }

    /**
     * 处理媒体相关的URL
     */
    public static boolean handleMediaUrl(Context context, String url) {
        return handleEmbeddedUrl(context, url,
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""));
    }

    /**
     * 处理分享相关的URL
     */
    public static boolean handleShareUrl(Context context, String url) {
        if (url.startsWith(StringDecryptor.decrypt(""))) {
            String shareUrl =
                    url.substring(StringDecryptor.decrypt("").length());
            try {
                ShareUtils.openInApp(context, URLDecoder.decode(shareUrl, StringDecryptor.decrypt("")));
                return true;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return false;
            }
        }

        return false;
    }

    /**
     * 检查应用是否已安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        return PackageInfoUtils.isInstalled(context, packageName);
    }
}
