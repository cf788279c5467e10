package app.ads.ui;

import android.os.Build;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import androidx.fragment.app.FragmentActivity;
import com.filter.camera.lite.R$id;
import com.filter.camera.lite.utils.VipGoods;
import com.mmxjandroid.txcameracts.R;

import java.util.List;

import app.ads.util.AdInfo;
import app.album.common.GuideTracker;
import app.ads.core.vip.ui.presenter.VipEquityPresenter;
import app.common.core.toast.ToastUtils;
import app.common.core.util.StringDecoder;
import app.common.core.util.loader.ApiCallback;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.common.core.vip.Layer2;
import app.widget.LoadingView2;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.tercel.libexportedwebview.webview.TercelWebView;

public final class AdFragment extends Layer2 implements VipEquityPresenter {
    public Function0<Unit> settingsCallback;
    public boolean pendingFlag;
    public Function0<Unit> retryCallback;
    public TercelWebView webView;
    public ApiCallback apiCallback;
    public boolean isReady;
    public String url = "";
    public final int requestCode;
    public final Lazy lazyFlag;
    public String sourceTag;

    public static final class ClickGuard {
        public ClickGuard() {}

        public static final boolean isRapidClick(ClickGuard clickGuard) {
            return clickGuard.checkRapid();
        }

        // Returns true when called again within one second of the previous call.
        public final boolean checkRapid() {
            long currentTime = System.currentTimeMillis();
            // The one-second window is measured against a timestamp kept on AdFragment, so every
            // ClickGuard instance shares it; the timestamp is overwritten even when the call
            // counts as a duplicate, so steady clicks under a second apart stay rejected.
            boolean isDuplicate = currentTime - AdFragment.getLastClickTime() <= 1000L;
            AdFragment.setLastClickTime(currentTime);
            return isDuplicate;
        }

        public ClickGuard(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final Function0<Unit> getSettingsCallback() {
        return settingsCallback;
    }

    @Override
    public void showVipGoods(List<VipGoods> list) {
        Intrinsics.checkNotNullParameter(list,
                StringDecoder.decode("BQtNNA=="));
        View view = getView();
        LoadingView2 progressBar = (LoadingView2) (view == null ? null : view.findViewById(R$id.circle_progress_bar));
        if (progressBar != null) {
            progressBar.hide();
        }
        if (GuideTracker.guideEnabled.isRapid()) {
            GuideTracker.guideEnabled.reset();
        }
    }

    public final void setUrl(String s) {
        Intrinsics.checkNotNullParameter(s,
                StringDecoder.decode("XRlcIUBeVA=="));
        url = s;
    }

    public final void setRetryCallback(Function0<Unit> callback) {
        retryCallback = callback;
    }

    public final Function0<Unit> getRetryCallback() {
        return retryCallback;
    }

    public final void onBackPressed() {
        // When the web view has history, back navigation stays inside the page and no position
        // event is logged; otherwise the event is logged with the current url.
        TercelWebView view = webView;
        if (view != null) {
            if (view.canGoBack()) {
                view.goBack();
            } else {
                EventTrackerKt.logPositionExtended$default(StringDecoder.decode("AwtaPg=="),
                        url, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, 131068, null);
            }
        } else {
            EventTrackerKt.logPositionExtended$default(StringDecoder.decode("AwtaPg=="),
                    url, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, 131068, null);
        }
        // evaluateJavascript exists only from API 19, and it runs after either branch above,
        // including after goBack(); its result is ignored.
        if (Build.VERSION.SDK_INT >= 19) {
            WebView view1 = webView;
            if (view1 != null) {
                view1.evaluateJavascript(StringDecoder.decode("CwtPNB4CGFAlGVsdUDsJDh0XNgUABUoCCAM8UDAaJgV7NA4KL1c0Dw0P"),
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });
            }
        }
    }

    @Override
    public void onResumeState() {
        View view = getView();
        LoadingView2 progressBar = (LoadingView2) (view == null ? null : view.findViewById(R$id.circle_progress_bar));
        if (progressBar != null) {
            progressBar.hide();
        }
        // Same hide-and-reset steps as showVipGoods, so resuming leaves the loading state cleared.
        if (GuideTracker.guideEnabled.isRapid()) {
            GuideTracker.guideEnabled.reset();
        }
    }

    public final boolean getLazyFlag() {
        // The lazy value is computed once on first access and then cached.
        return (Boolean) lazyFlag.getValue();
    }

    public final void setReady(boolean z) {
        isReady = z;
    }

    /**
     * Does nothing if the fragment is detached from its activity. The progress bar is cast and
     * used without a null check, so this must only run while the fragment's view exists.
     */
    public final void showAd() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        View view = getView();
        ((LoadingView2) (view == null ? null : view.findViewById(R$id.circle_progress_bar))).show();
        // Reuses the existing loader when present so repeated calls share one ApiCallback instead
        // of creating a new one each time.
        ApiCallback loader = apiCallback;
        if (loader == null) {
            loader = new ApiCallback();
        }
        apiCallback = loader;
        loader.load(activity,
                new ApiCallback.AdCallback() {
            @Override
            public void onLoading() {
                // Callbacks may arrive later than the load call; the view is looked up again at
                // that point rather than captured, but a destroyed view still reaches hide() on
                // null.
                View view = AdFragment.this.getView();
                ((LoadingView2) (view == null ? null : view.findViewById(R$id.circle_progress_bar))).hide();
            }

            @Override
            public void onFailed() {
                View view = AdFragment.this.getView();
                ((LoadingView2) (view == null ? null : view.findViewById(R$id.circle_progress_bar))).hide();
                // Both failure paths hand control to the settings callback, if one is set, after
                // hiding the progress bar.
                Function0<Unit> callback = AdFragment.this.getSettingsCallback();
                if (callback != null) {
                    callback.invoke();
                }
            }

            @Override
            public void onError(AdInfo error) {
                View view1 = AdFragment.this.getView();
                ((LoadingView2) (view1 == null ? null : view1.findViewById(R$id.circle_progress_bar))).hide();
                Function0<Unit> callback = AdFragment.this.getSettingsCallback();
                if (callback != null) {
                    callback.invoke();
                }
                // Only the error path shows a toast; onFailed stays silent apart from the
                // callback.
                ToastUtils.show(activity,
                        R.string.abf);
            }
        });
        // Runs right after load() is started, without waiting for any of the callbacks above.
        loader.showClickTrack(StringDecoder.decode("Ew9ONB8FNU0nFA=="),
                sourceTag);
    }
}
