package app.ads.camera.ui.guide;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.credit.account.login.PhoneLoginActivity;
import com.chaos.plugin.iap.IAPPlugin;
import com.chaos.plugin.iap.api.GoodsApi;
import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;
import com.filter.camera.lite.R;
import com.l.camera.lite.business.newcomer.NewcomerGuideAdsManager;

import app.widget.LoadingView2;
import app.widget.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.alex.alexplugin.AlexChaosPlugin;
import org.json.JSONException;
import org.json.JSONObject;
import org.tercel.libexportedwebview.webview.TercelWebView;
import app.album.common.GuideTracker;
import app.base.core.ui.GuideStepFragment;
import app.ads.core.ui.guide.contract.GuideStepContract;
import app.ads.camera.ui.guide.purchase.PurchaseHelper;
import app.ads.camera.api.VipManager;
import app.core.camera.common.NewcomerState;
import app.ads.camera.module.StringDecoder;
import app.config4.FlagConfig;
import app.ads.core.feature.ui.WebMessageHandler;
import app.share.h5.ActivityLauncher;
import app.core.camera.common.stats.EventTracker;

import account.login.QuickLoginChecker;

import app.webbridge.script.webview.WebViewBridge;

public final class StringUtils extends GuideStepFragment implements GuideStepContract {
    public static final ClickThrottle clickThrottle = new ClickThrottle(null);
    public static long lastClickTime;
    public String pageSource;
    public WebViewBridge webViewBridge;
    public String pageTitle;
    public boolean loadDisabled;
    public Function0<Unit> loginCallback;
    public String pageTag;
    public TercelWebView webView;
    public String action = "";
    public int sourceType;

    public PurchaseHelper vipListener;

    public boolean isReady;

    public static long getLastClickTime() {
        return lastClickTime;
    }

    public static void setLastClickTime(long time) {
        lastClickTime = time;
    }

    public static PurchaseHelper getVipListener(StringUtils fragment) {
        return fragment.vipListener;
    }

    public final Function0<Unit> getLoginCallback() {
        return loginCallback;
    }

    /** The free trial was taken: the purchase counts as started and the page closes; it grants nothing itself. */
    public static void startFreeTrial(StringUtils fragment) {
        setPurchaseStarted(fragment, true);
        Function0<Unit> close = fragment.getCloseCallback();
        if (close != null) {
            close.invoke();
        }
    }

    /** Opens the link the page asks for; false when there is none or the page is gone. */
    public static boolean launchTarget(StringUtils fragment, String target, String origin) {
        Context context = fragment.getContext();
        if (context == null || target == null || target.isEmpty()) {
            return false;
        }
        app.core.common.feature.deeplink.SharedDeepLinkHandler.openDeepLink(target, context, origin);
        return true;
    }

    /** Treats a second click within one second of the previous one as a repeated click. */
    public static final class ClickThrottle {

        public ClickThrottle() {
        }

        public ClickThrottle(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public static final boolean isThrottled(ClickThrottle clickThrottle) {
            return clickThrottle.checkThrottle();
        }

        public final boolean checkThrottle() {
            long currentTimeMillis = System.currentTimeMillis();
            boolean throttled = currentTimeMillis - StringUtils.getLastClickTime() <= 1000L;
            StringUtils.setLastClickTime(currentTimeMillis);
            return throttled;
        }
    }

    public final void setUpWebView() {
        TercelWebView tercelWebView = this.webView;
        Intrinsics.checkNotNull(tercelWebView);
        String str = this.action;
        // Records when the guide page of the current action was shown
        switch (str.hashCode()) {
            case 639024093:
                if (str.equals(StringDecoder.decode(""))) {
                    GuideTracker.Companion.setSecondGuideTime(System.currentTimeMillis());
                    break;
                }
                break;
            case 1948404263:
                if (str.equals(StringDecoder.decode(""))) {
                    GuideTracker.Companion.setLastGuideTime(System.currentTimeMillis());
                    break;
                }
                break;
            case 1961295070:
                if (str.equals(StringDecoder.decode(""))) {
                    GuideTracker.Companion.setFirstGuideTime(System.currentTimeMillis());
                    break;
                }
                break;
        }
        FragmentActivity activity = getActivity();
        BrowserCallback browserCallback;
        if (activity == null) {
            browserCallback = null;
        } else {
            String str3 = this.pageTitle;
            if (str3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            browserCallback = new BrowserCallback(activity, str3);
        }
        tercelWebView.setBrowserCallback(browserCallback);
        tercelWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        WebViewBridge webViewBridge2 = new WebViewBridge();
        webViewBridge2.setWebView(tercelWebView);
        webViewBridge2.setActivity(getActivity());
        webViewBridge2.setWebViewClient(tercelWebView.getTercelWebViewCient());
        webViewBridge2.setWebChromeClient(tercelWebView.getTercelWebChromeClient());
        webViewBridge2.addPlugin(StringDecoder.decode(""), IAPPlugin.class);
        webViewBridge2.addPlugin(StringDecoder.decode(""), AlexChaosPlugin.class);
        webViewBridge2.init();
        PurchaseHelper purchaseHelper = this.vipListener;
        if (purchaseHelper != null) {
            purchaseHelper.attach(new WebMessageHandler(tercelWebView, webViewBridge2));
        }
        IAPPlugin.registerApi(new GoodsApi() {

            public static final void showPending(StringUtils fragment) {
                StringUtils.startFreeTrial(fragment);
            }

            public static final void runCallback(StringUtils fragment) {
                Function0<Unit> callback = fragment.getLoginCallback();
                if (callback != null) {
                    callback.invoke();
                }
            }

            @Override
            public void freeTrial(JSONObject params, IAPCommonApi.IAPCallback callback) throws JSONException {
                String trialType = StringDecoder.decode("");
                if (Intrinsics.areEqual(trialType, params == null ? null
                        : params.getString(StringDecoder.decode("")))) {
                    View view = StringUtils.this.getView();
                    FrameLayout frameLayout = (LoadingView2) (view != null ? view.findViewById(R.id.circle_progress_bar) : null);
                    final StringUtils fragment = StringUtils.this;
                    frameLayout.post(() -> showPending(fragment));
                } else if (Intrinsics.areEqual(StringDecoder.decode(""), params == null ? null
                        : params.getString(StringDecoder.decode("")))) {
                    if (FlagConfig.isFreeTrialEnabled()) {
                        callback.onResult(IAPResult.success());
                    } else {
                        callback.onResult(IAPResult.fail(StringDecoder.decode("")));
                    }
                } else {
                    View view2 = StringUtils.this.getView();
                    FrameLayout frameLayout2 = (LoadingView2) (view2 != null ? view2.findViewById(R.id.circle_progress_bar) : null);
                    final StringUtils fragment2 = StringUtils.this;
                    frameLayout2.post(() -> runCallback(fragment2));
                }
            }

            @Override
            public void godsList(JSONObject params, IAPCommonApi.IAPCallback callback) {
                PurchaseHelper helper = StringUtils.getVipListener(StringUtils.this);
                if (helper != null) {
                    helper.onGodsList(callback);
                }
                PurchaseHelper helper2 = StringUtils.getVipListener(StringUtils.this);
                if (helper2 != null) {
                    helper2.onGodsListDone();
                }
            }

            @Override
            public void vipStatus(JSONObject params, IAPCommonApi.IAPCallback callback) {
                PurchaseHelper helper = StringUtils.getVipListener(StringUtils.this);
                if (helper != null) {
                    helper.onVipStatus(false, callback);
                }
            }

            @Override
            public void buyGoods(int type, String goodsId, IAPCommonApi.IAPCallback callback) {
                String label;
                if (Intrinsics.areEqual(NewcomerState.Companion.isNewcomer(), Boolean.TRUE)) {
                    if (Intrinsics.areEqual(String.valueOf(type), StringDecoder.decode(""))
                            || Intrinsics.areEqual(String.valueOf(type), StringDecoder.decode(""))) {
                        label = StringDecoder.decode("");
                    } else {
                        label = StringDecoder.decode("");
                    }
                    // 130998 marks the arguments left at their defaults
                    EventTracker.trackPurchase(StringDecoder.decode(""), null, null, goodsId, null, null, label, null, null, null, null, null, null, null, null, null, null, 130998, null);
                }
                if (!VipManager.Companion.isLoggedIn() && FlagConfig.isLoginRequired()) {
                    FragmentActivity activity = StringUtils.this.getActivity();
                    if (activity != null) {
                        PhoneLoginActivity.startActivity(activity, Boolean.valueOf(QuickLoginChecker.Companion.isLoggedIn(activity)));
                    }
                    return;
                }
                FragmentActivity activity2 = StringUtils.this.getActivity();
                if (activity2 != null) {
                    StringUtils fragment = StringUtils.this;
                    PurchaseHelper helper = StringUtils.getVipListener(fragment);
                    if (helper != null) {
                        helper.onBuy(fragment.getCloseCallback());
                    }
                    StringUtils.setPurchaseStarted(fragment, true);
                    PurchaseHelper helper2 = StringUtils.getVipListener(fragment);
                    if (helper2 != null) {
                        helper2.buy(activity2, type, goodsId, callback);
                    }
                }
            }

            @Override
            public void customActions(String actionName, JSONObject params, IAPCommonApi.IAPCallback callback) {
                if (actionName != null) {
                    int hashCode = actionName.hashCode();
                    if (hashCode != -1667015793) {
                        if (hashCode != -1064646974) {
                            if (hashCode != -660582174) {
                                if (hashCode != -423303348) {
                                    if (hashCode != 63284083) {
                                        if (hashCode == 191722137 && actionName.equals(StringDecoder.decode(""))) {
                                            Intent intent = new Intent(StringUtils.this.getContext(), WebViewActivity.class);
                                            intent.addFlags(268435456);
                                            intent.putExtra(StringDecoder.decode(""), false);
                                            intent.putExtra(StringDecoder.decode(""), FlagConfig.getHelpUrl());
                                            StringUtils.this.startActivity(intent);
                                            callback.onResult(IAPResult.success());
                                        }
                                    } else if (actionName.equals(StringDecoder.decode(""))
                                            && FlagConfig.loginMode() == 2) {
                                        Context context = StringUtils.this.getContext();
                                        if (context != null && !VipManager.Companion.isLoggedIn()) {
                                            PhoneLoginActivity.startActivity(context, Boolean.valueOf(QuickLoginChecker.Companion.isLoggedIn(context)));
                                        }
                                        StringUtils.setPurchaseStarted(StringUtils.this, true);
                                        Function0<Unit> closeCallback = StringUtils.this.getCloseCallback();
                                        if (closeCallback != null) {
                                            closeCallback.invoke();
                                        }
                                    }
                                } else if (actionName.equals(StringDecoder.decode(""))) {
                                    if (VipManager.Companion.isLoggedIn()) {
                                        callback.onResult(IAPResult.success());
                                    } else {
                                        callback.onResult(IAPResult.fail(""));
                                        Context context2 = StringUtils.this.getContext();
                                        if (context2 != null) {
                                            PhoneLoginActivity.startActivity(context2, Boolean.valueOf(QuickLoginChecker.Companion.isLoggedIn(context2)));
                                        }
                                    }
                                }
                            } else if (actionName.equals(StringDecoder.decode(""))) {
                                Context context3 = StringUtils.this.getContext();
                                if (context3 != null) {
                                    Fragment fragment = StringUtils.this;
                                    if (FlagConfig.isNativePageEnabled()) {
                                        ActivityLauncher.launch(context3);
                                    } else {
                                        Intent intent2 = new Intent(fragment.getContext(), WebViewActivity.class);
                                        intent2.addFlags(268435456);
                                        intent2.putExtra(StringDecoder.decode(""), false);
                                        intent2.putExtra(StringDecoder.decode(""), false);
                                        intent2.putExtra(StringDecoder.decode(""), false);
                                        intent2.putExtra(StringDecoder.decode(""), FlagConfig.getFeedbackUrl());
                                        fragment.startActivity(intent2);
                                    }
                                }
                                callback.onResult(IAPResult.success());
                            }
                        } else if (actionName.equals(StringDecoder.decode(""))) {
                            String target = "";
                            String origin = null;
                            if (params == null) {
                                target = null;
                            } else {
                                try {
                                    target = params.getString(StringDecoder.decode(""));
                                } catch (Exception unused) {
                                    // a missing key keeps the empty value
                                }
                            }
                            if (params != null) {
                                try {
                                    origin = params.getString(StringDecoder.decode(""));
                                } catch (Exception unused) {
                                    origin = StringDecoder.decode("");
                                }
                            }
                            // 32702 marks the arguments left at their defaults
                            EventTracker.trackAction(StringDecoder.decode(""), null, null, null, null, null, target, null, null, null, null, null, null, null, null, 32702, null);
                            if (!StringUtils.launchTarget(StringUtils.this, target, origin == null ? StringDecoder.decode("") : origin)) {
                                callback.onResult(IAPResult.fail(StringDecoder.decode("")));
                                GuideTracker.Companion.trackFailure();
                                return;
                            }
                            callback.onResult(IAPResult.success());
                        }
                    } else if (actionName.equals(StringDecoder.decode(""))
                            && !ClickThrottle.isThrottled(StringUtils.clickThrottle)) {
                        if (Intrinsics.areEqual(NewcomerState.Companion.isNewcomer(), Boolean.TRUE)) {
                            NewcomerGuideAdsManager.Companion.prepare();
                            NewcomerGuideAdsManager.Companion.show(StringUtils.this.getActivity(), new CallbackInvoker(StringUtils.this));
                            return;
                        }
                        Function0<Unit> closeCallback2 = StringUtils.this.getCloseCallback();
                        if (closeCallback2 == null) {
                            return;
                        }
                        closeCallback2.invoke();
                    }
                }
            }

            @Override
            public boolean isInstalled() {
                return true;
            }

            @Override
            public boolean isSupport() {
                return true;
            }
        });
        if (!this.loadDisabled) {
            String str4 = this.pageTitle;
            if (str4 != null) {
                tercelWebView.loadUrl(str4);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
    }
}
