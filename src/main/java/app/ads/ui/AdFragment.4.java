package app.ads.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.filter.camera.lite.R;

import app.search.web.DefaultWebClientCallbacks;
import app.ads.camera.module.ConfigState;
import app.feature.camera.base.ui.listener.PageCallbacks;
import sdk.internal.data.net.api.InstagramLinks;
import browser.client.core.impl.BaseWebClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import org.tercel.libexportedwebview.webview.TercelWebView;
import app.widget.LoadingView2;

public final class AdFragment extends DefaultWebClientCallbacks implements PageCallbacks {

    /**
     * Either callback may stay null, and callers check for that before invoking it.
     */
    public Function0<Unit> retryCallback;
    public Function0<Unit> refreshCallback;

    public TercelWebView webView;

    public final void setRetryCallback(Function0<Unit> retryCallback) {
        this.retryCallback = retryCallback;
    }

    public final class AppContext2 extends BaseWebClient {
        public Context context;
        // Set on creation and on retry; the next loading callback then shows the progress and the cancel button.
        public boolean isReady;

        public AppContext2(Context context, String url) {
            this.context = context;
            // The flag starts set, so the first load shows the progress without any retry.
            isReady = true;
        }

        public final Context getContext() {
            return context;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // A non-empty result means the link is handed to openLink instead. Returning true
            // stops the WebView from loading it itself. An empty or null result falls back to the
            // base client.
            String openUrl = InstagramLinks.parseLink(url);
            if (!TextUtils.isEmpty(openUrl)) {
                InstagramLinks.openLink(context, openUrl);
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // getView() is null before the fragment view exists or after it is destroyed, so every
            // lookup here is null-checked and then skipped.
            View activity = AdFragment.this.getView();
            LoadingView2 circleProgressBar = (LoadingView2) (activity == null ? null : activity.findViewById(R.id.circle_progress_bar));
            if (circleProgressBar != null) {
                circleProgressBar.show();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // On error, stop the progress and offer the retry layout. Its three buttons are wired
            // here on each error, and each new listener replaces the one before.
            super.onReceivedError(view, errorCode, description, failingUrl);
            View activity = AdFragment.this.getView();
            LoadingView2 circleProgressBar = (LoadingView2) (activity == null ? null : activity.findViewById(R.id.circle_progress_bar));
            if (circleProgressBar != null) {
                circleProgressBar.hide();
            }
            View activity2 = AdFragment.this.getView();
            FrameLayout retryLayout = (FrameLayout) (activity2 == null ? null : activity2.findViewById(R.id.retry_layout));
            if (retryLayout != null) {
                retryLayout.setVisibility(View.VISIBLE);
            }
            View activity3 = AdFragment.this.getView();
            TextView tvByHand = (TextView) (activity3 == null ? null : activity3.findViewById(R.id.tv_by_hand));
            if (tvByHand != null) {
                tvByHand.setOnClickListener(v -> {

                    // Rearm the flag before loadUrl, so the loading callbacks of the reload show
                    // the progress and the cancel button again.
                    isReady = true;
                    TercelWebView findWebView = AdFragment.findWebView(AdFragment.this);
                    if (findWebView != null) {
                        String adUrl = AdFragment.getAdUrl(AdFragment.this);
                        findWebView.loadUrl(adUrl);
                    }
                    View activity4 = AdFragment.this.getView();
                    FrameLayout retryLayout2 = (FrameLayout) (activity4 == null ? null : activity4.findViewById(R.id.retry_layout));
                    if (retryLayout2 != null) {
                        retryLayout2.setVisibility(View.GONE);
                    }
                });
            }
            View activity4 = AdFragment.this.getView();
            TextView tvToIndicate = (TextView) (activity4 == null ? null : activity4.findViewById(R.id.tv_to_indicate));
            if (tvToIndicate != null) {
                // This button and the close button do the same thing: run the retry callback if
                // one is set, then hide the retry layout. Unlike the button above, neither reloads
                // the page.
                tvToIndicate.setOnClickListener(v -> {

                    // The callback is read when the click happens, not when the listener is set,
                    // so a later setRetryCallback call still takes effect. A null callback is
                    // skipped.
                    Function0<Unit> retryCallback = AdFragment.this.getRetryCallback();
                    if (retryCallback != null) {
                        retryCallback.invoke();
                    }
                    View activity5 = AdFragment.this.getView();
                    FrameLayout retryLayout2 = (FrameLayout) (activity5 == null ? null : activity5.findViewById(R.id.retry_layout));
                    if (retryLayout2 != null) {
                        retryLayout2.setVisibility(View.GONE);
                    }
                    if (Intrinsics.areEqual(ConfigState.instance.isActive(), true)) {
                        ConfigState.instance.setActive(true);
                    }
                });

            }
            View activity5 = AdFragment.this.getView();
            ImageView ivClose = (ImageView) (activity5 == null ? null : activity5.findViewById(R.id.iv_close));
            if (ivClose != null) {
                ivClose.setOnClickListener(v -> {
                    Function0<Unit> retryCallback = AdFragment.this.getRetryCallback();
                    if (retryCallback != null) {
                        retryCallback.invoke();
                    }
                    View activity6 = AdFragment.this.getView();
                    FrameLayout retryLayout2 = (FrameLayout) (activity6 == null ? null : activity6.findViewById(R.id.retry_layout));
                    if (retryLayout2 != null) {
                        retryLayout2.setVisibility(View.GONE);
                    }
                    if (Intrinsics.areEqual(ConfigState.instance.isActive(), true)) {
                        ConfigState.instance.setActive(true);
                    }
                });

            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // A finished page always hides both the progress and the cancel button, whatever state
            // the flag is in.
            super.onPageFinished(view, url);
            View activity = AdFragment.this.getView();
            LoadingView2 circleProgressBar = (LoadingView2) (activity == null ? null : activity.findViewById(R.id.circle_progress_bar));
            if (circleProgressBar != null) {
                circleProgressBar.hide();
            }
            View activity2 = AdFragment.this.getView();
            TextView cancelAccident = (TextView) (activity2 == null ? null : activity2.findViewById(R.id.cancel_accident));
            if (cancelAccident != null) {
                cancelAccident.setVisibility(View.GONE);
            }

        }

        @Override
        public void onPageLoading(WebView view, String url) {
            super.onPageLoading(view, url);
            // The flag is cleared right after the first loading callback, so the progress and the
            // cancel button appear once per load. Every later loading callback of the same load
            // hides the cancel button instead.
            if (isReady) {
                View activity = AdFragment.this.getView();
                LoadingView2 circleProgressBar = (LoadingView2) (activity == null ? null : activity.findViewById(R.id.circle_progress_bar));
                if (circleProgressBar != null) {
                    circleProgressBar.show();
                }
                isReady = false;
                View activity2 = AdFragment.this.getView();
                TextView cancelAccident = (TextView) (activity2 == null ? null : activity2.findViewById(R.id.cancel_accident));
                if (cancelAccident != null) {
                    cancelAccident.setVisibility(View.VISIBLE);
                    // The cancel listener is set again on every load that shows the button. It
                    // runs the retry callback but leaves the page loading.
                    cancelAccident.setOnClickListener(v -> {

                        Function0<Unit> retryCallback = AdFragment.this.getRetryCallback();
                        if (retryCallback != null) {
                            retryCallback.invoke();
                        }
                        if (Intrinsics.areEqual(ConfigState.instance.isActive(), true)) {
                            ConfigState.instance.setActive(true);
                        }
                    });
                }
            } else {
                View activity2 = AdFragment.this.getView();
                TextView cancelAccident = (TextView) (activity2 == null ? null : activity2.findViewById(R.id.cancel_accident));
                if (cancelAccident != null) {
                    cancelAccident.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onReset() {
    }


    @Override
    public void onDataChanged() {
    }

    @Override
    public void onRelease() {
    }


    /**
     * Kept static, so it holds no reference to a fragment instance.
     */
    public static final class DownloadTask {


        /**
         * 防止快速点击
         */
        public final boolean isRapidClickNow() {
            long currentTime = System.currentTimeMillis();
            // The check is inclusive and always stores the new time, even for a rapid click. For
            // example, last 5000 and now 5900 gives a gap of 900, so it returns true. Last 5000
            // and now 6001 gives false. Taps every 800 ms keep returning true, because each tap
            // restarts the window.
            boolean isRapidClick = currentTime - getLastClickTime() <= 1000L;
            setLastClickTime(currentTime);
            return isRapidClick;
        }
    }
}
