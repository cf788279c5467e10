package app.ads.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.bramerel.edit.free.vip.view.ResultListener;
import com.bumptech.glide.Glide;
import com.chaos.plugin.iap.IAPPlugin;
import com.chaos.plugin.iap.api.GoodsApi;
import com.filter.camera.lite.utils.VipGoods;
import com.l.camera.lite.business.newcomer.NewcomerGuideAdsManager;
import com.mmxjandroid.txcameracts.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import org.json.JSONObject;
import org.tercel.libexportedwebview.webview.TercelWebView;

import ad.flow.nativead.RewardInterstitialLoader;
import app.ads.camera.api.DeviceChecker;
import app.ads.camera.module.ConfigState;
import app.ads.camera.module.StringDecryptor;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.ads.core.feature.ui.PermissionChecker2;
import app.ads.core.feature.ui.PromptAction;
import app.ads.util.AdInfo;
import app.cache.storage.CalendarEventHelper;
import app.config2.HostConfig;
import app.config4.FlagConfig;
import app.core.module.ui.BaseWebViewFragment;
import app.pay.wechat.PayCallback;
import app.pay.wechat.WechatPay;
import app.pay.wechat.WechatPayRes;
import app.search.web.DefaultWebClientCallbacks;
import app.share.h5.H5ShareDialog;
import app.share.wechat.ShareMedia;
import app.share.wechat.impl.WeChatHelper;
import app.ui.loading.overlay.OverlayHost;
import app.vip.center.equity.buy.presenter.VipEquityPresenter;
import app.webbridge.script.webview.WebViewBridge;
import app.widget.LoadingView2;
import app.widget.PermissionActivity;
import bridge.api.H5ShareCallback;
import bridge.api.EventTracker;
import bridge.api.JsActionRegistry;
import bridge.api.Layer2;
import bridge.api.ImageUrlCallback;
import sdk.internal.data.net.api.InstagramLinks;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The VIP purchase page: the VIP H5 page in a web view. The page lists and buys the goods through
 * the "IAP" bridge plugin, which {@link VipEquityPresenter} serves; its other bridge actions (pay,
 * share, save an image, add a calendar reminder) arrive through {@link Layer2}; load errors show a
 * retry layer; in reward mode a panel first offers to watch a video or to unlock with VIP.
 */
public final class AdFragment extends BaseWebViewFragment implements OverlayHost, vip.cyclepay.view.VipEquityPresenter, ResultListener {
  // 防快速连续点击
  public static final class ClickThrottle {
    public ClickThrottle() {
    }

    public static final boolean checkFastClick(ClickThrottle clickThrottle) {
      return clickThrottle.isFastClick();
    }

    public final boolean isFastClick() {
      long now = System.currentTimeMillis();
      boolean blocked = now - AdFragment.getLastClickTime() <= 1000L;
      AdFragment.setLastClickTime(now);
      return blocked;
    }

    public ClickThrottle(DefaultConstructorMarker marker) {
      this();
    }
  }

  public static long lastClickTime;
  public static final ClickThrottle clickThrottle;
  public final int requestCode = 100000;
  public final Lazy<SharedPreferences> prefs;
  public String adUnitId = "";
  public String callerTag = StringDecryptor.decode("");
  public RewardInterstitialLoader apiCallback;
  public boolean isReady;
  public boolean isFeatureOn;
  public boolean showReward;
  public String prefKey;
  public String queryParam = "";
  public String url = "";
  public String sourceTag;
  public File cacheFile;
  public String calendarKey;
  public String calendarStart;
  public String calendarEnd;
  public String calendarTitle;
  public String calendarContent;
  public TercelWebView webView;
  public WebViewBridge bridge;
  public Function0<Unit> settingsCallback;
  public Function0<Unit> retryCallback;
  public Function0<Unit> onClose;
  public Function0<Unit> onConfirm;
  /** When false, back on the page's first page does not close it. */
  public boolean cancelable = true;
  public VipEquityPresenter presenter;

  public AdFragment() {
    super();
    this.prefs = LazyKt.lazy(() -> requireContext().getSharedPreferences("vip_page", Context.MODE_PRIVATE));
  }

  public static final int getRequestCode(AdFragment fragment) {
    return fragment.requestCode;
  }

  public static final String getSourceTag(AdFragment fragment) {
    return fragment.sourceTag;
  }

  public static final void setCacheFile(AdFragment fragment, File file) {
    fragment.cacheFile = file;
  }

  public static final void setLastClickTime(long time) {
    lastClickTime = time;
  }

  public static final long getLastClickTime() {
    return lastClickTime;
  }

  public static final String getAdUrl(AdFragment fragment) {
    return fragment.url;
  }

  public static final TercelWebView findWebView(AdFragment fragment) {
    return fragment.webView;
  }

  /** Names the entry point the page was opened from; sent with the ad and purchase events. */
  public final void setSource(String source) {
    this.sourceTag = source;
  }

  /** Run when the page asks to close (back on its first page). */
  public final void setOnClose(Function0<Unit> onClose) {
    this.onClose = onClose;
  }

  /** Run when the page is dismissed; the same as {@link #setOnClose}. */
  public final void setOnDismiss(Function0<Unit> onDismiss) {
    this.onClose = onDismiss;
  }

  /** Run when a purchase made on the page has been confirmed by the VIP server. */
  public final void setOnConfirm(Function0<Unit> onConfirm) {
    this.onConfirm = onConfirm;
  }

  public final void setCancelable(boolean cancelable) {
    this.cancelable = cancelable;
  }

  /** Ties the page to {@code anchor}: when the anchor leaves its window, the page is dismissed. */
  public final void attach(View anchor) {
    if (anchor == null) {
      return;
    }
    anchor.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View v) {
      }

      @Override
      public void onViewDetachedFromWindow(View v) {
        v.removeOnAttachStateChangeListener(this);
        closePage();
      }
    });
  }

  public final void setUrl(String s) {
    Intrinsics.checkNotNullParameter(s,
            StringDecryptor.decode("XRlcIUBeVA=="));
    url = s;
  }

  public final void setReady(boolean z) {
    isReady = z;
  }

  /** Shows the watch-a-video / unlock-with-VIP panel over the page when the view is created. */
  public final void setShowReward(boolean show) {
    showReward = show;
  }

  public final Function0<Unit> getSettingsCallback() {
    return settingsCallback;
  }

  /** Run when a reward video could not be shown, so the caller can go on without it. */
  public final void setSettingsCallback(Function0<Unit> callback) {
    settingsCallback = callback;
  }

  public final void setRetryCallback(Function0<Unit> callback) {
    retryCallback = callback;
  }

  public final Function0<Unit> getRetryCallback() {
    return retryCallback;
  }

  public static final void onWatchVideoClick(AdFragment fragment, View view) {
    Intrinsics.checkNotNullParameter(fragment, StringDecryptor.decode(""));
    EventTrackerKt.logNameOnly(StringDecryptor.decode(""));
    fragment.showAd();
  }

  public static final void onVipUnlockClick(AdFragment fragment, View view) {
    Intrinsics.checkNotNullParameter(fragment, StringDecryptor.decode(""));
    EventTrackerKt.logNameOnly(StringDecryptor.decode(""));
    View root = fragment.getView();
    ((ConstraintLayout) (root == null ? null : root.findViewById(R.id.clRewardContainer))).setVisibility(8);
    TercelWebView it = fragment.webView;
    if (it != null) {
      String str2 = fragment.url;
      it.loadUrl(str2);
    }
  }

  static {
    StringDecryptor.decode("");
    clickThrottle = new ClickThrottle(null);
  }

  @Override
  public void onActivityResult(int requestCode2, int resultCode, Intent data) {
    super.onActivityResult(requestCode2, resultCode, data);
    TercelWebView tercelWebView = this.webView;
    if (tercelWebView != null) {
      Intrinsics.checkNotNull(tercelWebView);
      tercelWebView.onActivityResult(requestCode2, resultCode, data);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode2, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode2, permissions, grantResults);
    if (requestCode2 == this.requestCode) {
      // The reminder the page asked for is added once the calendar can be reached.
      if (CalendarEventHelper.INSTANCE.getCalendarId() > -1) {
        FragmentActivity activity = getActivity();
        if (activity != null && this.calendarKey != null) {
          CalendarEventHelper.INSTANCE.insertEvent(activity, this.calendarKey, this.calendarStart, this.calendarEnd,
                  this.calendarTitle, this.calendarContent);
        }
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Layer2.instance.setEventTracker(null);
    Layer2.instance.setAdStyle(null);
    Layer2.instance.setResultCallback(null);
    Layer2.instance.setChecker(null);
    VipEquityPresenter vipPresenter = this.presenter;
    if (vipPresenter != null) {
      vipPresenter.release();
      this.presenter = null;
    }
    WebViewBridge webViewBridge = this.bridge;
    if (webViewBridge != null) {
      webViewBridge.destroy();
      this.bridge = null;
    }
    TercelWebView tercelWebView = this.webView;
    if (tercelWebView != null) {
      tercelWebView.destroyWebView();
      this.webView = null;
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    TercelWebView tercelWebView = this.webView;
    if (tercelWebView != null) {
      tercelWebView.onPause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (Intrinsics.areEqual(ConfigState.INSTANCE.isGuideReady(), Boolean.TRUE)) {
      String str = this.url;
      if (str != null) {
        if (StringsKt.contains(str, StringDecryptor.decode(""), false)) {
          EventTrackerKt.logNameOnly(StringDecryptor.decode(""));
        }
      } else {
        Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decode(""));
        throw null;
      }
    }
    TercelWebView tercelWebView = this.webView;
    if (tercelWebView != null) {
      tercelWebView.onResume();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, StringDecryptor.decode(""));
    super.onViewCreated(view, savedInstanceState);
    if (this.showReward) {
      EventTrackerKt.logNameOnly(StringDecryptor.decode(""));
      View rewardRoot = getView();
      ((ConstraintLayout) (rewardRoot == null ? null : rewardRoot.findViewById(R.id.clRewardContainer))).setVisibility(0);
    }
    View unlockRoot = getView();
    ((LinearLayout) (unlockRoot == null ? null : unlockRoot.findViewById(R.id.ll_vip_unlock))).setOnClickListener(v -> onVipUnlockClick(this, v));
    View watchRoot = getView();
    ((LinearLayout) (watchRoot == null ? null : watchRoot.findViewById(R.id.ll_watch_video))).setOnClickListener(v -> onWatchVideoClick(this, v));
  }

  /** The page variant is chosen once, on the first open, and kept. */
  public final boolean isCached() {
    return prefs.getValue().contains("page_key");
  }

  @Override
  public void onInit(Bundle savedInstanceState) {
    super.onInit(savedInstanceState);

    setContentView(R.layout.am);

    this.isFeatureOn = this.isReady && FlagConfig.isEnabled()
            && DeviceChecker.isAllowed();

    if (!isCached()) {
      String keyName = isFeatureOn
              ? StringDecryptor.decrypt("")
              : StringDecryptor.decrypt("");
      this.prefKey = keyName;

      prefs.getValue().edit().putString("page_key", keyName).apply();
    } else {
      this.prefKey = prefs.getValue().getString("page_key", "");
    }

//        拼接 url
    if (TextUtils.isEmpty(this.url)) {
      String url = new StringBuilder().append(HostConfig.getViph5Host())
              .append(StringDecryptor.decrypt("")).append(this.queryParam)
              .append(StringDecryptor.decrypt("")).toString();
      this.url = url;
    }

//        开始 webview 业务
    this.webView = (TercelWebView) findViewById(R.id.a5p);
    initWebView();

    FragmentActivity hostActivity = getActivity();
    if (hostActivity != null) {
      Layer2 serviceHolder = Layer2.instance;
      serviceHolder.setChecker(new PermissionChecker2(hostActivity));

      Layer2 serviceHolder2 = Layer2.instance;
      serviceHolder2.setAdStyle(new H5ShareCallback() {

        @Override
        public void applyStyle(String theme, String title, String text, String url, String preview) {
          Intrinsics.checkNotNullParameter(theme, StringDecryptor.decrypt(""));
          Intrinsics.checkNotNullParameter(title, StringDecryptor.decrypt(""));
          Intrinsics.checkNotNullParameter(text, StringDecryptor.decrypt(""));
          Intrinsics.checkNotNullParameter(url, StringDecryptor.decrypt(""));
          Intrinsics.checkNotNullParameter(preview, StringDecryptor.decrypt(""));
          H5ShareDialog dialog = new H5ShareDialog(theme, null,
                  url, title, preview, text);
          FragmentActivity resolvedActivity = hostActivity;
          Intrinsics.checkNotNull(resolvedActivity, StringDecryptor.decrypt(""));
          dialog.show(resolvedActivity);
        }
      });

      Layer2 serviceHolder3 = Layer2.instance;
      serviceHolder3.setResultCallback(new ImageUrlCallback() {

        @Override
        public boolean onResult(String imageUrl) {
          Intrinsics.checkNotNullParameter(imageUrl, StringDecryptor.decrypt(""));
          try {
            Bitmap bitmap = Glide.with(hostActivity)
                    .asBitmap()
                    .load(imageUrl)
                    .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
            if (bitmap == null) {
              return false;
            }
            return shareBitmap(hostActivity, bitmap);
          } catch (Exception e) {
            return false;
          }
        }

        @Override
        public boolean onFailure(String filePath) {
          Intrinsics.checkNotNullParameter(filePath, StringDecryptor.decrypt(""));
          try {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap == null) {
              return false;
            }
            return shareBitmap(hostActivity, bitmap);
          } catch (Exception e) {
            return false;
          }
        }
      });

      Layer2 serviceHolder4 = Layer2.instance;
      serviceHolder4.setEventTracker(new EventTracker() {

        @Override
        public void trackPayment(String orderNo, String packageName, String signType, String amount, String currency, String status, String nonce, String timeStamp) {
          Intrinsics.checkNotNullParameter(orderNo, StringDecryptor.decrypt(""));
          Intrinsics.checkNotNullParameter(packageName, StringDecryptor.decrypt(""));
          Intrinsics.checkNotNullParameter(signType, StringDecryptor.decrypt(""));
          Intrinsics.checkNotNullParameter(amount, StringDecryptor.decrypt(""));
          Intrinsics.checkNotNullParameter(currency, StringDecryptor.decrypt(""));
          Intrinsics.checkNotNullParameter(status, StringDecryptor.decrypt(""));
          Intrinsics.checkNotNullParameter(nonce, StringDecryptor.decrypt(""));
          Intrinsics.checkNotNullParameter(timeStamp, StringDecryptor.decrypt(""));
          WechatPay instance = WechatPay.INSTANCE;
          FragmentActivity resolvedActivity = hostActivity;
          Intrinsics.checkNotNull(resolvedActivity, StringDecryptor.decrypt(""));
          WechatPayRes request = new WechatPayRes(
                  StringDecryptor.decrypt(""),
                  StringDecryptor.decrypt(""),
                  StringDecryptor.decrypt(""),
                  packageName, signType, amount, currency, status, nonce, timeStamp
          );
          instance.pay(resolvedActivity, request, new PromptPayCallback(hostActivity));
        }

        @Override
        public boolean shouldTrack(String imageUrl, String title, String subtitle, String id, String publishTime) {
          Intrinsics.checkNotNullParameter(imageUrl, StringDecryptor.decrypt(""));
          Intrinsics.checkNotNullParameter(title, StringDecryptor.decrypt(""));
          Intrinsics.checkNotNullParameter(subtitle, StringDecryptor.decrypt(""));
          Intrinsics.checkNotNullParameter(id, StringDecryptor.decrypt(""));
          Intrinsics.checkNotNullParameter(publishTime, StringDecryptor.decrypt(""));
          AdFragment.this.calendarTitle = publishTime;
          AdFragment.this.calendarStart = title;
          AdFragment.this.calendarEnd = subtitle;
          AdFragment.this.calendarContent = id;
          AdFragment.this.calendarKey = imageUrl;
          CalendarEventHelper instance;

          if (CalendarEventHelper.INSTANCE.getCalendarId() >= 0) {
            instance = CalendarEventHelper.INSTANCE;
            FragmentActivity resolvedActivity = hostActivity;
            Intrinsics.checkNotNull(resolvedActivity, StringDecryptor.decrypt(""));
            return instance.insertEvent(resolvedActivity, imageUrl, title, subtitle, publishTime, id);
          }
          if (!isConnected(hostActivity)) {
            FragmentActivity resolvedActivity2 = AdFragment.this.getActivity();
            if (resolvedActivity2 != null) {
              PermissionActivity.launch(resolvedActivity2, 4, "", true);
            }
          } else {
            AdFragment.this.requestPermissions(
                    new String[]{
                            StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt("")
                    },
                    AdFragment.getRequestCode(AdFragment.this)
            );
          }
          return false;
        }

        @Override
        public void trackLog(String imageUrl, String queryParam, String title) {
          Intrinsics.checkNotNullParameter(imageUrl, StringDecryptor.decrypt(""));
          Intrinsics.checkNotNullParameter(queryParam, StringDecryptor.decrypt(""));
          Intrinsics.checkNotNullParameter(title, StringDecryptor.decrypt(""));
          Bitmap icon = BitmapFactory.decodeResource(AdFragment.this.getResources(), R.mipmap.c);
          WeChatHelper weChatHelper = WeChatHelper.holder.get();
          FragmentActivity resolvedActivity = hostActivity;
          Intrinsics.checkNotNull(resolvedActivity, StringDecryptor.decrypt(""));
          ShareMedia shareObj = ShareMedia.createWebpage(false, imageUrl, icon, title, queryParam);
          Intrinsics.checkNotNull(shareObj, StringDecryptor.decrypt(""));
          weChatHelper.share(resolvedActivity, shareObj, new PromptAction(hostActivity));
        }
      });
    }
    if (Intrinsics.areEqual(ConfigState.active, true)) {
      NewcomerGuideAdsManager manager = NewcomerGuideAdsManager.INSTANCE;
      manager.preloadHomeInterstitialAd();
      NewcomerGuideAdsManager manager2 = NewcomerGuideAdsManager.INSTANCE;
      manager2.showHomeInterstitialAd();
    }

    webView.loadUrl(this.url);
  }

  public final void initWebView() {
    FragmentActivity activity = getActivity();
    TercelWebView view = this.webView;
    if (activity == null || view == null) {
      return;
    }
    AppContext2 client = new AppContext2(activity, this.url);
    client.setActivity(activity);
    view.setBrowserCallback(client);
    view.getSettings().setMediaPlaybackRequiresUserGesture(false);
    WebViewBridge webViewBridge = new WebViewBridge();
    webViewBridge.setWebView(view);
    webViewBridge.setActivity(activity);
    webViewBridge.setWebViewClient(view.getTercelWebViewCient());
    webViewBridge.setWebChromeClient(view.getTercelWebChromeClient());
    webViewBridge.addPlugin("IAP", IAPPlugin.class);
    webViewBridge.setBridgeAction(JsActionRegistry.create());
    webViewBridge.init();
    this.bridge = webViewBridge;
    VipEquityPresenter vipPresenter = new VipEquityPresenter();
    vipPresenter.attach(this);
    vipPresenter.setUnitCallback(() -> {
      Function0<Unit> confirm = this.onConfirm;
      if (confirm != null) {
        confirm.invoke();
      }
      return Unit.INSTANCE;
    });
    this.presenter = vipPresenter;
    IAPPlugin.registerApi(new PageGoodsApi(vipPresenter));
  }

  /** The page's "IAP" plugin calls: list the goods, buy one, ask for the user's VIP state. */
  public final class PageGoodsApi implements GoodsApi {
    public final VipEquityPresenter vipPresenter;

    public PageGoodsApi(VipEquityPresenter vipPresenter) {
      this.vipPresenter = vipPresenter;
    }

    @Override
    public void godsList(JSONObject params, IAPCallback callback) {
      vipPresenter.setCallback(callback);
      showLoading();
      vipPresenter.loadGoods();
    }

    @Override
    public void buyGoods(int payForm, String commodityId, IAPCallback callback) {
      FragmentActivity activity = getActivity();
      if (activity == null) {
        callback.onResult(com.chaos.plugin.iap.model.IAPResult.fail(com.chaos.plugin.iap.model.IAPResult.CODE_FAIL, "page closed"));
        return;
      }
      showLoading();
      vipPresenter.buy(activity, payForm, commodityId, callback);
    }

    @Override
    public void vipStatus(JSONObject params, IAPCallback callback) {
      vipPresenter.checkRights(true, callback);
    }

    @Override
    public boolean isInstalled() {
      return true;
    }

    @Override
    public boolean isSupport() {
      return true;
    }
  }

  // ---- the page as the presenter's host and view ----

  @Override
  public Context getContext2() {
    return getContext();
  }

  @Override
  public void showLoading() {
    View view = getView();
    LoadingView2 progressBar = (LoadingView2) (view == null ? null : view.findViewById(R.id.circle_progress_bar));
    if (progressBar != null) {
      progressBar.show();
    }
  }

  @Override
  public void hideLoading() {
    View view = getView();
    LoadingView2 progressBar = (LoadingView2) (view == null ? null : view.findViewById(R.id.circle_progress_bar));
    if (progressBar != null) {
      progressBar.hide();
    }
  }

  @Override
  public void showToast(String message) {
    Context context = getContext();
    if (context != null && !TextUtils.isEmpty(message)) {
      Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
  }

  /** Loads the page again. */
  @Override
  public void onRetry() {
    TercelWebView view = webView;
    if (view != null) {
      view.loadUrl(url);
    }
  }

  /** Lists the goods again. */
  @Override
  public void onRefresh() {
    VipEquityPresenter vipPresenter = presenter;
    if (vipPresenter != null) {
      vipPresenter.loadGoods();
    }
  }

  @Override
  public void onLoading() {
    showLoading();
  }

  @Override
  public void showGoods(List<VipGoods> goods) {
    showVipGoods(goods);
  }

  @Override
  public void onEmpty() {
    hideLoading();
  }

  @Override
  public void onError() {
    hideLoading();
  }

  /** A payment ended without a purchase. */
  @Override
  public void notifyResult() {
    hideLoading();
  }

  /** A payment went through; the presenter now asks the server for the rights. */
  @Override
  public void onComplete() {
    hideLoading();
  }

  /** Saves the bitmap to this page's cache file and offers it in the share sheet. */
  public final boolean shareBitmap(FragmentActivity activity, Bitmap bitmap) {
    try {
      File file = new File(activity.getCacheDir(), StringDecryptor.decrypt("") + "vip_share.jpg");
      try (OutputStream out = new FileOutputStream(file)) {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
      }
      AdFragment.setCacheFile(this, file);
      activity.runOnUiThread(() -> {
        H5ShareDialog dialog = new H5ShareDialog(null, file.getAbsolutePath(), null, null, null, null);
        dialog.show(activity);
      });
      return true;
    } catch (Exception e) {
      return false;
    }
  }

  public static boolean isConnected(Context context) {
    android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (cm == null) {
      return false;
    }
    android.net.NetworkInfo info = cm.getActiveNetworkInfo();
    return info != null && info.isConnected();
  }

  /** Tells the user when WeChat Pay could not start. */
  public static final class PromptPayCallback implements PayCallback {
    public final Context context;

    public PromptPayCallback(Context context) {
      this.context = context;
    }

    @Override
    public void onError() {
      Toast.makeText(context, R.string.as5, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUninstalled() {
      Toast.makeText(context, R.string.vip_wechat_not_installed, Toast.LENGTH_SHORT).show();
    }
  }

  public void showVipGoods(List<VipGoods> list) {
    Intrinsics.checkNotNullParameter(list,
            StringDecryptor.decode("BQtNNA=="));
    View view = getView();
    LoadingView2 progressBar = (LoadingView2) (view == null ? null : view.findViewById(R.id.circle_progress_bar));
    if (progressBar != null) {
      progressBar.hide();
    }
  }

  /**
   * Back goes through the page's history first; on its first page the close callback runs.
   */
  public final void onBackPressed() {
    // When the web view has history, back navigation stays inside the page and no position
    // event is logged; otherwise the event is logged with the current url.
    TercelWebView view = webView;
    if (view != null) {
      if (view.canGoBack()) {
        view.goBack();
      } else if (cancelable) {
        EventTrackerKt.logPositionMinimal(StringDecryptor.decode("AwtaPg=="),
                url, null);
        closePage();
      }
    } else if (cancelable) {
      EventTrackerKt.logPositionMinimal(StringDecryptor.decode("AwtaPg=="),
              url, null);
      closePage();
    }
    // evaluateJavascript exists only from API 19, and it runs after either branch above,
    // including after goBack(); its result is ignored.
    if (Build.VERSION.SDK_INT >= 19) {
      WebView view1 = webView;
      if (view1 != null) {
        view1.evaluateJavascript(StringDecryptor.decode("CwtPNB4CGFAlGVsdUDsJDh0XNgUABUoCCAM8UDAaJgV7NA4KL1c0Dw0P"),
                new ValueCallback<String>() {
                  @Override
                  public void onReceiveValue(String value) {
                  }
                });
      }
    }
  }

  /** Back from the host activity. */
  public final void handleBackPress() {
    onBackPressed();
  }

  public final void handleBack() {
    onBackPressed();
  }

  public final void closePage() {
    Function0<Unit> close = this.onClose;
    if (close != null) {
      close.invoke();
    }
  }

  public void onResumeState() {
    View view = getView();
    LoadingView2 progressBar = (LoadingView2) (view == null ? null : view.findViewById(R.id.circle_progress_bar));
    if (progressBar != null) {
      progressBar.hide();
    }
  }

  /**
   * Plays a reward video. Does nothing if the fragment is detached from its activity.
   */
  public final void showAd() {
    FragmentActivity activity = getActivity();
    if (activity == null) {
      return;
    }
    View view = getView();
    LoadingView2 progress = (LoadingView2) (view == null ? null : view.findViewById(R.id.circle_progress_bar));
    if (progress != null) {
      progress.show();
    }
    // Reuses the existing loader when present so repeated calls share one loader instead
    // of creating a new one each time.
    RewardInterstitialLoader loader = apiCallback;
    if (loader == null) {
      loader = new RewardInterstitialLoader();
    }
    apiCallback = loader;
    loader.loadAd(activity,
            new RewardInterstitialLoader.AdCallback() {
      @Override
      public void onLoaded() {
        // Callbacks may arrive later than the load call; the view is looked up again at
        // that point rather than captured.
        View view = AdFragment.this.getView();
        LoadingView2 bar = (LoadingView2) (view == null ? null : view.findViewById(R.id.circle_progress_bar));
        if (bar != null) {
          bar.hide();
        }
      }

      @Override
      public void onFailed() {
        View view = AdFragment.this.getView();
        LoadingView2 bar = (LoadingView2) (view == null ? null : view.findViewById(R.id.circle_progress_bar));
        if (bar != null) {
          bar.hide();
        }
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
        LoadingView2 bar = (LoadingView2) (view1 == null ? null : view1.findViewById(R.id.circle_progress_bar));
        if (bar != null) {
          bar.hide();
        }
        Function0<Unit> callback = AdFragment.this.getSettingsCallback();
        if (callback != null) {
          callback.invoke();
        }
        // Only the error path shows a toast; onFailed stays silent apart from the
        // callback.
        Toast.makeText(activity, R.string.abf, Toast.LENGTH_SHORT).show();
      }
    });
    // Runs right after load() is started, without waiting for any of the callbacks above.
    loader.showAd(StringDecryptor.decode("Ew9ONB8FNU0nFA=="),
            sourceTag);
  }

  public void onReset() {
  }

  public void onDataChanged() {
  }

  public void onRelease() {
  }

  /** The page's web client: progress, the retry layer on errors and the cancel button. */
  public final class AppContext2 extends DefaultWebClientCallbacks {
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
      // A non-empty result means the link is handed to openProfile instead. Returning true
      // stops the WebView from loading it itself. An empty or null result falls back to the
      // base client.
      String openUrl = InstagramLinks.parseUsername(url);
      if (!TextUtils.isEmpty(openUrl)) {
        InstagramLinks.openProfile(context, openUrl);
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
          if (Intrinsics.areEqual(ConfigState.active, true)) {
            ConfigState.active = true;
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
          if (Intrinsics.areEqual(ConfigState.active, true)) {
            ConfigState.active = true;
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
    public void onUrlChanged(WebView view, String url) {
      super.onUrlChanged(view, url);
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
            if (Intrinsics.areEqual(ConfigState.active, true)) {
              ConfigState.active = true;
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
}
