package ui.kit.core.widget.webview;

import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;

/**
 * The web page's client. The page's QMUIWebView takes only a QMUIWebViewClient, so this is one;
 * the two flags are QMUIWebViewClient's: pass the safe-area insets to the page, and always hide
 * the video full-screen button.
 */
public class BaseCachedWebViewClient extends QMUIWebViewClient {
    public BaseCachedWebViewClient(boolean needDispatchSafeAreaInset, boolean disableVideoFullscreenBtnAlways) {
        super(needDispatchSafeAreaInset, disableVideoFullscreenBtnAlways);
    }
}
