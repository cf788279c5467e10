package app.ads.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import com.filter.camera.lite.R;
import org.tercel.libexportedwebview.webview.TercelWebView;
import ad.flow.nativead.RewardAdManager;
import app.ads.module.ui.reward.contract.VipEquityPresenter;
import app.ads.module.ui.reward.presenter.RewardPresenter;
import app.webbridge.script.webview.WebViewBridge;
import app.core.module.common.SessionState;
import app.core.module.common.StringDecoder;
import app.core.module.common.config.RewardConfig;
import app.core.module.common.helper.ApiCallback;
import app.core.module.common.helper.TagStore;
import app.core.module.common.stats.EventTracker;
import app.core.module.ui.BaseWebViewFragment;
import core.AdSettings;
import core.LazyValue;
import core.Lazies;
import core.internal.base.ConstructorMarker;
import core.internal.base.Preconditions2;
import core.internal.function.Callback2;
import core.text.StringSearch;

public final class AdFragment extends BaseWebViewFragment implements VipEquityPresenter {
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

    public ClickThrottle(ConstructorMarker marker) {
      this();
    }
  }

  public static long lastClickTime;
  public static final ClickThrottle clickThrottle;
  public final int requestCode = 100000;
  public final LazyValue prefs;
  public RewardPresenter presenter;
  public String trackingId;
  public String beautyGroup;
  public String adUnitId = "";
  public String callerTag = StringDecoder.decode("");
  public ApiCallback apiCallback;
  public boolean isReady;
  public boolean showReward;
  public String sourceName;
  public String pageTitle;
  public String eventSource;
  public String extraParam;
  public String url;
  public boolean isVipUnlocked;
  public TercelWebView webView;
  public WebViewBridge bridge;
  public Callback2<AdSettings> settingsCallback;
  public Callback2<AdSettings> loadCallback;

  public AdFragment() {
    super();
    this.prefs = Lazies.lazy(() -> null);
  }

  public static final int getRequestCode(AdFragment fragment) {
    return fragment.requestCode;
  }

  public static final RewardPresenter getPresenter(AdFragment fragment) {
    return fragment.presenter;
  }

  public static final void setBeautyGroup(AdFragment fragment, String str) {
    fragment.beautyGroup = str;
  }
  public static final void setPageTitle(AdFragment fragment, String str) {
    fragment.pageTitle = str;
  }
  public static final void setSourceName(AdFragment fragment, String str) {
    fragment.sourceName = str;
  }

  public static final void setEventSource(AdFragment fragment, String str) {
    fragment.eventSource = str;
  }

  public static final void setTrackingId(AdFragment fragment, String str) {
    fragment.trackingId = str;
  }

  public static final String getTrackingId(AdFragment fragment) {
    return fragment.trackingId;
  }
  public static final void setExtraParam(AdFragment fragment, String str) {
    fragment.extraParam = str;
  }

  public static final void setReady(AdFragment fragment, boolean ready) {
    fragment.isReady = ready;
  }

  public static final void setLastClickTime(long time) {
    lastClickTime = time;
  }

  public static final long getLastClickTime() {
    return lastClickTime;
  }

  public static final String getUrl(AdFragment fragment) {
    return fragment.url;
  }
  public static final TercelWebView getWebView(AdFragment fragment) {
    return fragment.webView;
  }
  public static final boolean checkSameUrl(AdFragment fragment, String str, String str2) {
    return fragment.isSameUrl(str, str2);
  }

  public static final void reloadAd(AdFragment fragment) {
    fragment.loadAd();
  }

  public static final void onWatchVideoClick(AdFragment fragment, View view) {
    Preconditions2.checkNotNullParameter(fragment, StringDecoder.decode(""));
    EventTracker.trackEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
    fragment.loadAd();
  }

  public static final void onVipUnlockClick(AdFragment fragment, View view) {
    Preconditions2.checkNotNullParameter(fragment, StringDecoder.decode(""));
    EventTracker.trackEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
    TagStore.put(fragment.callerTag);
    View root = fragment.getView();
    ((ConstraintLayout) (root == null ? null : root.findViewById(R.id.clRewardContainer))).setVisibility(8);
    TercelWebView it = fragment.webView;
    if (it != null) {
      String str2 = fragment.url;
      if (str2 == null) {
        Preconditions2.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        throw null;
      }
      it.loadUrl(str2);
    }
  }

  static {
    StringDecoder.decode("");
    clickThrottle = new ClickThrottle(null);
  }

  @Override
  public void onActivityResult(int requestCode2, int resultCode, Intent data) {
    super.onActivityResult(requestCode2, resultCode, data);
    if (requestCode2 == this.requestCode) {
      if (RewardConfig.INSTANCE.getState() > -1) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
          RewardConfig rewardConfig = RewardConfig.INSTANCE;
          String str = this.pageTitle;
          Preconditions2.checkNotNull(str);
          String str2 = this.sourceName;
          Preconditions2.checkNotNull(str2);
          String str3 = this.beautyGroup;
          Preconditions2.checkNotNull(str3);
          String str4 = this.eventSource;
          Preconditions2.checkNotNull(str4);
          String str5 = this.extraParam;
          Preconditions2.checkNotNull(str5);
          rewardConfig.onResult(activity, str, str2, str3, str4, str5);
        }
      }
    }
    TercelWebView tercelWebView = this.webView;
    if (tercelWebView != null) {
      Preconditions2.checkNotNull(tercelWebView);
      tercelWebView.कजकर(requestCode2, resultCode, data);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    RewardAdManager.INSTANCE.setRewardCallback(null);
    RewardAdManager.INSTANCE.setLoadCallback(null);
    RewardAdManager.INSTANCE.setShowCallback(null);
    RewardAdManager.INSTANCE.setCloseCallback(null);
    WebViewBridge webViewBridge = this.bridge;
    if (webViewBridge != null) {
      Preconditions2.checkNotNull(webViewBridge);
      webViewBridge.release();
      this.bridge = null;
    }
    TercelWebView tercelWebView = this.webView;
    if (tercelWebView != null) {
      Preconditions2.checkNotNull(tercelWebView);
      tercelWebView.डकडणोाणा();
    }
    ApiCallback apiCallback2 = this.apiCallback;
    if (apiCallback2 != null) {
      apiCallback2.logEvent(this.callerTag);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    TercelWebView tercelWebView = this.webView;
    if (tercelWebView != null) {
      Preconditions2.checkNotNull(tercelWebView);
      tercelWebView.onPause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (Preconditions2.areEqual(SessionState.INSTANCE.getFlag(), Boolean.TRUE)) {
      String str = this.url;
      if (str != null) {
        if (StringSearch.contains(str, StringDecoder.decode(""), false, 2, null)) {
          EventTracker.trackAction(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
        }
      } else {
        Preconditions2.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        throw null;
      }
    }
    TercelWebView tercelWebView = this.webView;
    if (tercelWebView != null) {
      Preconditions2.checkNotNull(tercelWebView);
      tercelWebView.onResume();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Preconditions2.checkNotNullParameter(view, StringDecoder.decode(""));
    super.onViewCreated(view, savedInstanceState);
    if (this.showReward) {
      EventTracker.trackAction(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
      View rewardRoot = getView();
      ((ConstraintLayout) (rewardRoot == null ? null : rewardRoot.findViewById(R.id.clRewardContainer))).setVisibility(0);
    }
    View unlockRoot = getView();
    ((LinearLayout) (unlockRoot == null ? null : unlockRoot.findViewById(R.id.ll_vip_unlock))).setOnClickListener(v -> onVipUnlockClick(this, v));
    View watchRoot = getView();
    ((LinearLayout) (watchRoot == null ? null : watchRoot.findViewById(R.id.ll_watch_video))).setOnClickListener(v -> onWatchVideoClick(this, v));
  }
}
