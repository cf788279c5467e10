/*
 * Hosts a web page in a TercelWebView and, when extras are enabled, connects the page to native
 * features through a WebViewBridge and through callbacks set on Layer2.instance. onCreate reads
 * the intent extras first, then runs initViews before initWebView, because initWebView uses the
 * views that initViews finds; initWebView wires the page callbacks, the bridge and the IAP goods
 * API, then loads the URL. The Layer2 callbacks share this activity's fields: onShare stores the
 * share fields, and onActivityResult reads them back for request code 100000. The image callbacks
 * write imagePath, which the share handler later passes to H5ShareDialog. onDestroy clears what
 * onCreate registered and destroys the bridge and the WebView.
 */
package app.widget;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chaos.plugin.iap.IAPPlugin;
import com.chaos.plugin.iap.api.GoodsApi;
import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;
import com.filter.camera.lite.utils.VipGoodsGroup;
import com.google.gson.Gson;
import com.mmxjandroid.txcameracts.R;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.tercel.libexportedwebview.webview.TercelWebView;

import app.webbridge.script.webview.WebViewBridge;
import bridge.api.Checker;
import bridge.api.JsActionRegistry;
import bridge.api.Layer2;
import bridge.api.PaymentListener;
import bridge.api.ImageUrlCallback;
import app.pay.wechat.PayCallback;
import app.pay.wechat.PayResponse;
import app.pay.wechat.WechatPayRes;
import app.pay.wechat.WechatPay;
import app.cache.storage.VipApi;
import app.camera.main.feature.util.FileUtils;
import app.cache.storage.CalendarEventHelper;
import app.core.common.feature.deeplink.util.Base64BitmapHelper;
import app.share.wechat.ShareMedia;
import app.share.h5.H5ShareDialog;
import app.share.wechat.impl.WeChatHelper;
import app.ui.immersive.BaseImmersiveActivity;
import app.ads.camera.module.toast.ToastUtils;
import sdk.internal.data.net.api.InstagramLinks;
import app.hook.core.PermissionRequester;
import app.hook.core.PermissionState;
import app.search.web.DefaultWebClientCallbacks;

public class WebViewActivity extends BaseImmersiveActivity {

    /**
     * Set only in initWebView when enableExtras is true, so it stays null otherwise; onDestroy
     * checks for null before destroying it.
     */
    public WebViewBridge webFragment = null;
    public RelativeLayout titleBar;
    public TextView titleText;
    /**
     * These three flags come from intent extras, and each one defaults to true when the extra is
     * absent.
     */
    public boolean showTitleBar;
    public boolean enableExtras;
    public boolean useIapPlugin;
    public String title;
    public String url;
    /**
     * Written by the image callbacks and read by the share handler when it runs; it is null until
     * one of those callbacks has reached its createTempFile call.
     */
    public String imagePath;
    public TercelWebView webView;
    public LoadingView2 loadingView;
    public TextView loadingTip;
    /**
     * The share fields cache the last onShare arguments so the calendar insert can be repeated
     * once the calendar permission request comes back.
     */
    public String shareDesc;
    public String shareImage;
    public String shareContent;
    public String shareLink;
    public String shareTitle;

    @Override
    public int getLayoutId() {
        return R.layout.am;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100000 is the request code onShare passes when asking for calendar permission; the
        // insert runs only if a calendar id of at least 0 now exists, the inverse of onShare's "<
        // 0" test.
        if (requestCode == 100000) {
            if (CalendarEventHelper.INSTANCE.getCalendarId() > -1) {
                CalendarEventHelper.INSTANCE.insertEvent(this, shareTitle, shareDesc, shareLink, shareContent, shareImage);
            }
        }
        // Forwarded for every request code, so results that the WebView itself asked for still
        // reach it.
        if (webView != null) {
            webView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history and only reaches the close logic once there is nothing
        // left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // evaluateJavascript exists from API 19 and returns the JSON form of the value, so
            // only a page that sets the flag to false keeps the activity open; an unset flag
            // arrives as "null" and closes it.
            if (Build.VERSION.SDK_INT >= 19) {
                // the page may veto closing the activity
                webView.evaluateJavascript("javascript:window.chaosWebViewGoBackEnable", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        if (!"false".equals(value)) {
                            WebViewActivity.super.onBackPressed();
                        }
                    }
                });
            } else {
                // Before API 19 the page cannot be asked, so back always closes the activity.
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initViews and initWebView, which depend on title, url and showTitleBar.
        title = getIntent().getStringExtra("extra_title");
        url = getIntent().getStringExtra("extra_url");
        enableExtras = getIntent().getBooleanExtra("extra_tag", true);
        useIapPlugin = getIntent().getBooleanExtra("usIAPPlugin", true);
        showTitleBar = getIntent().getBooleanExtra("display_title_bar", true);
        initViews();
        initWebView();
        // Keeps the keyboard hidden at start and resizes the page when the keyboard opens for
        // input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (enableExtras) {
            // The checker reports true only when camera permission is granted; otherwise it shows
            // the permission dialog and returns false, so the caller does not proceed.
            Layer2.instance.setChecker(new Checker() {
                @Override
                public boolean check() {
                    PermissionState status = PermissionRequester.with(WebViewActivity.this)
                            .check(Manifest.permission.CAMERA);
                    if (status == PermissionState.GRANTED) {
                        return true;
                    }
                    PermissionActivity.showDialog(WebViewActivity.this, 1, "", true);
                    return false;
                }
            });
            Layer2.instance.setActionHandler((channel, title, description, webpageUrl, thumbData) -> {
                // 进行分享操作
                H5ShareDialog helper = new H5ShareDialog(channel, imagePath, title, description, webpageUrl, thumbData);
                helper.show(this);
            });
            Layer2.instance.setResultCallback(new ImageUrlCallback() {

                @Override
                public boolean onResult(String channel) {
                    try {
                        // reserve the target file
                        imagePath = FileUtils.createTempFile(WebViewActivity.this, ".jpg");

                        // get network bitmap
                        Bitmap bitmap = Glide.with(WebViewActivity.this)
                                .asBitmap()
                                .load(channel)
                                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                        if (bitmap == null) {
                            return false;
                        }

                        // create media
                        Base64BitmapHelper.INSTANCE.saveBitmap(WebViewActivity.this, bitmap, imagePath);
                    } catch (Exception e) {
                        return false;
                    }
                    return true;
                }

                @Override
                public boolean onFailure(String base64Image) {
                    try {
                        Bitmap bitmap = Base64BitmapHelper.INSTANCE.decodeBitmap(base64Image);
                        if (bitmap == null) {
                            return false;
                        }

                        // create imagePath
                        imagePath = FileUtils.createTempFile(WebViewActivity.this, ".jpg");

                        // create media
                        Base64BitmapHelper.INSTANCE.saveBitmap(WebViewActivity.this, bitmap, imagePath);
                    } catch (Exception e) {
                        return false;
                    }
                    return true;
                }


            });
            Layer2.instance.setPaymentListener(new PaymentListener() {
                @Override
                public void onPay(@NonNull String appId, @NonNull String partnerId,
                                  @NonNull String prepayId, @NonNull String nonceStr,
                                  @NonNull String timeStamp, @NonNull String packageValue,
                                  @NonNull String sign, @NonNull String extData) {
                    // The page supplies the payment fields. Both onError and onUninstalled show
                    // the same formatted toast, so the user gets no separate message when the
                    // payment app is missing.
                    WechatPay.INSTANCE.pay(WebViewActivity.this,
                            new WechatPayRes("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", "YOUR_WECHAT_MERCHANT_ID", partnerId,
                                    prepayId, nonceStr, timeStamp, packageValue, sign, extData), new PayCallback() {
                                @Override
                                public void onError() {
                                    ToastUtils.show(WebViewActivity.this, String.format(getString(R.string.ak0), getString(R.string.atu)));
                                }

                                @Override
                                public void onUninstalled() {
                                    ToastUtils.show(WebViewActivity.this, String.format(getString(R.string.ak0), getString(R.string.atu)));
                                }
                            });
                }

                @Override
                public boolean onShare(@NonNull String title, @NonNull String description, @NonNull String webpageUrl, @NonNull String thumbData, @NonNull String content) {
                    // The fields are stored before the permission check, so the values from this
                    // call are still there when onActivityResult retries the insert.
                    shareImage = thumbData;
                    shareContent = content;
                    shareLink = webpageUrl;
                    shareDesc = description;
                    shareTitle = title;
                    // With no calendar available it asks for read and write permission under code
                    // 100000 and returns false, since nothing was inserted yet.
                    if (CalendarEventHelper.INSTANCE.getCalendarId() < 0) {
                        PermissionRequester.with(WebViewActivity.this).requestPermissions(WebViewActivity.this,
                                new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, 100000);
                        return false;
                    }
                    return CalendarEventHelper.INSTANCE.insertEvent(WebViewActivity.this, title, description, webpageUrl, content, thumbData);
                }

                @Override
                public void onPayResult(@NonNull String paySign, @NonNull String displayHopePic, @NonNull String timestamp) {

                    // The webpage is shared with a thumbnail bundled in the app, not one from the
                    // page; the lambda shows the failure toast and returns null because its
                    // callback type expects a return value.
                    Resources resources = WebViewActivity.this.getResources();
                    Bitmap bitmap = BitmapFactory.decodeResource(resources, R.mipmap.c);
                    WeChatHelper
                            .holder
                            .get()
                            .share(WebViewActivity.this, ShareMedia.createWebpage(false, timestamp, bitmap, paySign, displayHopePic), () -> {
                                ToastUtils.show(WebViewActivity.this, String.format(getString(R.string.ak0), getString(R.string.atu)));
                                return null;
                            });
                }
            });
            // Register response listener
            WechatPay.INSTANCE.handleResponse(new PayResponse() {});
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in onCreate; Layer2.instance holds callbacks that reference
        // this activity, so they are cleared here.
        if (enableExtras) {
            Layer2.instance.setChecker(null);
            Layer2.instance.setActionHandler(null);
            Layer2.instance.setResultCallback(null);
            WechatPay.INSTANCE.handleResponse(null);
            Layer2.instance.setPaymentListener(null);
        }
        // The bridge is destroyed before the WebView it was given in initWebView.
        if (webFragment != null) {
            webFragment.destroy();
            webFragment = null;
        }
        if (this.webView != null) {
            this.webView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded so the page's media and timers follow the activity
        // lifecycle.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    public final void closeActivity() {
        finish();
    }

    public final void initWebView() {
        // When the flag is false the title bar keeps the visibility the layout gives it, and the
        // title is not set.
        if (showTitleBar) {
            titleBar.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }
        BrowserClient webViewClient = new BrowserClient(this);
        webView.setBrowserCallback(webViewClient);
        WebSettings webSettings = webView.getSettings();
        // Lets page media start playing without a user tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        if (enableExtras) {
            // The bridge receives the WebView's own client objects and the IAP plugin class before
            // init(), so it must be fully configured before init runs.
            WebViewBridge bridge = new WebViewBridge();
            bridge.setWebView(webView);
            bridge.setActivity(this);
            bridge.setWebViewClient(webView.getTercelWebViewCient());
            bridge.setWebChromeClient(webView.getTercelWebChromeClient());
            bridge.addPlugin("IAP", IAPPlugin.class);
            bridge.setBridgeAction(JsActionRegistry.create());
            bridge.init();
            webFragment = bridge;
        }
        // Runs independently of enableExtras. godsList answers the page with the current goods
        // groups under the key "list"; isInstalled and isSupport always report true.
        if (useIapPlugin) {
            IAPPlugin.registerApi(new GoodsApi() {
                @Override
                public void godsList(@Nullable JSONObject params, @NonNull IAPCommonApi.IAPCallback callback) {
                    List<VipGoodsGroup> list = VipApi.instance.getGoodsGroups();
                    new Gson().toJson(list);
                    HashMap<String, Object> data = new HashMap<>();
                    data.put("list", list);
                    new Gson().toJson(list);
                    callback.onResult(IAPResult.success(data));
                }

                @Override
                public void buyGoods(int payForm, String commodityId, @NonNull IAPCommonApi.IAPCallback callback) {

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
        }
        // Remote WebView debugging is switched on only in builds with the debuggable flag, on API
        // 19 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // allow remote debugging of the WebView in debuggable builds
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Loading comes last, so the page callbacks, bridge and IAP API are in place before the
        // page starts.
        webView.loadUrl(url);
    }

    public final void initViews() {
        // Must run before initWebView, which calls methods on webView, titleBar and titleText.
        webView = findViewById(R.id.a5p);
        titleText = findViewById(R.id.ata);
        titleBar = findViewById(R.id.at1);
        loadingView = findViewById(R.id.id);
        loadingTip = findViewById(R.id.azq);
        findViewById(R.id.at_).setOnClickListener(v -> closeActivity());
    }

    /**
     * Drives the loading indicator from page events and sends Instagram profile links to a native
     * screen.
     */
    public class BrowserClient extends DefaultWebClientCallbacks {
        public Context context;

        public BrowserClient(Context context) {
            this.context = context;
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (loadingView != null) {
                // The loader is hidden one second after the page finishes. The tip view gets its
                // own null check inside the delayed task.
                loadingView.postDelayed(() -> {
                    loadingView.hide();
                    if (loadingTip != null) {
                        loadingTip.setVisibility(View.GONE);
                    }
                }, 1_000L);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each new page load shows the loader and tip again, so they reappear on every
            // navigation.
            if (loadingView != null) {
                loadingView.show();
            }
            if (loadingTip != null) {
                loadingTip.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A link from which a non-empty username can be parsed opens the profile natively, and
            // true stops the WebView from loading it; any other link follows the default handling.
            String username = InstagramLinks.parseUsername(url);
            if (!TextUtils.isEmpty(username)) {
                InstagramLinks.openProfile(context, username);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
