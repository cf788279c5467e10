package app.data.content;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.ads.camera.module.StringDecoder;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.cache.util.AppFacade;
import app.media.DensityUtil;

public class WallpaperWebDialog extends Dialog {

    public static final String BASE_URL = StringDecoder.decode("");

    public String url;
    public FrameLayout container;
    public WebView webView;
    public EventTracker listener;

    public WallpaperWebDialog(@NonNull Context context) {
        super(context, WallpaperStyles.WallpaperDialog);
    }

    @Override
    public void dismiss() {
        // Go back in the page history first; only close once there is nothing to go back to
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }

        if (container != null) {
            container.removeAllViews();
        }
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        EventTrackerKt.logEventMinimal(StringDecoder.decode(""), null, StringDecoder.decode(""));
        super.dismiss();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = AppFacade.getContext().getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(AppFacade.getContext(), 20f);
        window.setAttributes(attributes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(WallpaperLayouts.wallpaper_dialog);

        if (TextUtils.isEmpty(url)) {
            dismiss();
            return;
        }

        initWebView();
    }

    @Override
    public void show() {
        EventTrackerKt.logNameOnly(StringDecoder.decode(""));
        super.show();
    }

    public final void initWebView() {

        container = findViewById(WallpaperViewIds.container);
        webView = container.findViewById(WallpaperViewIds.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new AppContext2(this), StringDecoder.decode(""));

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (listener != null) {
                    listener.onLoaded();
                } else {
                    dismiss();
                }
            }
        });
        webView.loadUrl(BASE_URL + url);
    }

    public interface EventTracker {
        void onLoaded();
    }

    public void setListener(EventTracker listener) {
        this.listener = listener;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static class AppContext2 {

        public WallpaperWebDialog dialog;
        public Handler handler;

        public AppContext2(WallpaperWebDialog dialog) {
            this.dialog = dialog;
            this.handler = new Handler(Looper.getMainLooper());
        }

        @JavascriptInterface
        public void closeWindow() {
            EventTrackerKt.logNameOnly(StringDecoder.decode(""));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null && dialog.isShowing()) {
                        if (dialog.webView != null) {
                            dialog.webView.clearHistory();
                        }
                        dialog.dismiss();
                    }
                    handler.removeCallbacksAndMessages(null);
                }
            });
            EventTrackerKt.logEventWithSource(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

}
