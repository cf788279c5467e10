package org.galmera.mediation.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ad.interstitial.RewardItem;
import ads.inland.mediation.interstitial.SplashViewBinder;
import ads.inland.mediation.ConfigSource;
import ads.inland.mediation.request.AdCallback;
import ads.inland.mediation.request.AdSlot2;
import ads.inland.mediation.request.FullScreenAdListener;
import ads.inland.mediation.request.RewardedAdListener;
import ads.inland.mediation.request.RewardAdCallback;
import ad.mediation.wrapper.AdController;
import ad.mediation.wrapper.FrameCache;
import ad.mediation.wrapper.ListenerRegistry;
import ads.inland.mediation.FullScreenAdViewIds;

public class InlandSplActivity extends AppCompatActivity {
  public static final boolean DEBUG                  = false;
  public static final String INTENT_PLACEMENTID   = "placementId";
  public static final String TAG                     = "Hulk.MediationSplActivity";

  public AdController mBaseStaticaAdsWrapper;
  public FullScreenAdListener eventListener = null;
  public String mSplashAdHashCode = "";
  public AdSlot2 rewardVideoEventListener = null;
  private boolean mRewardEarned = false;
  private boolean mRewardGranted = false;

  public static ViewGroup mSplashView;
  public static SplashViewBinder mSplashViewBinder;
  public String mPlacementId;

  public static void releaseView() {
    mSplashView = null;
    mSplashViewBinder = null;
  }


  public static void setSplashView(SplashViewBinder splashViewBinder) {
    mSplashViewBinder = splashViewBinder;
  }

  /** The app's own ad layout: the ad is shown in its media view. */
  public static void setSplashView(ad.interstitial.NativeInterstitialLayout layout) {
    setSplashView(new SplashViewBinder(layout.adContainer, layout.mediaId));
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(ConfigSource.splash_layout);
    if (getIntent() == null) {
      finish();
      return;
    }
    mPlacementId = getIntent().getStringExtra(INTENT_PLACEMENTID);
    if (TextUtils.isEmpty(mPlacementId)) {
      finish();
      return;
    }
    AdController baseStaticAdsWrapper = ListenerRegistry.get(mPlacementId);
    if (baseStaticAdsWrapper == null || baseStaticAdsWrapper.splashAd == null) {
      finish();
      return;
    }
    mBaseStaticaAdsWrapper = baseStaticAdsWrapper;
    eventListener = baseStaticAdsWrapper.getEventListener();
    rewardVideoEventListener = mBaseStaticaAdsWrapper.getSlot();
    mSplashAdHashCode = baseStaticAdsWrapper.splashAd.hashCode()+"";
    final ViewGroup decorView = mSplashView= (ViewGroup) findViewById(FullScreenAdViewIds.root_view);
    try {
      decorView.post(new Runnable() {
        @Override public void run() {
          if (mBaseStaticaAdsWrapper == null) {
            finish();
            return;
          }
          if (isFinishing()) {
            return;
          }
          mBaseStaticaAdsWrapper.splashAd.setEventListener(new RewardAdCallback() {
            @Override
            public void onAdClicked() {
              if (eventListener != null) eventListener.onAdClicked();
              if (rewardVideoEventListener != null) rewardVideoEventListener.onAdClicked();
              finish();
            }

            @Override public void onAdDisplayed() {
            }

            @Override public void onAdSkip() {
              finish();
            }

            @Override public void onAdTimeOver() {
              mRewardEarned = true;
              finish();
            }
            @Override public void onAdRewarded() {
              mRewardGranted = true;
              if (eventListener instanceof RewardedAdListener) ((RewardedAdListener) eventListener).onAdRewarded();
              if (rewardVideoEventListener != null) rewardVideoEventListener.onReward(new RewardItem("", 0));
            }
          });
          // Use the custom splash layout when one has been bound and is not attached yet
          if (mSplashViewBinder != null
              && mSplashViewBinder.view != null
              && mSplashViewBinder.viewId != 0&&mSplashViewBinder.view.getParent()==null) {
            try {
              mSplashView.removeAllViews();
              mSplashView.addView(mSplashViewBinder.view);
              ViewGroup splashAdView = mSplashViewBinder.view.findViewById(mSplashViewBinder.viewId);
              mBaseStaticaAdsWrapper.show(splashAdView);
              return;
            } catch (Exception e) {
            }
          }
          mBaseStaticaAdsWrapper.show(mSplashView);
        }
      });
    } catch (Exception e) {
      finish();
    }

  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (!TextUtils.isEmpty(mSplashAdHashCode)) {
      ListenerRegistry.remove(mSplashAdHashCode);
      FrameCache.remove(mSplashAdHashCode);
    }
    if (eventListener != null) {
      eventListener.onAdDismissed();
      eventListener = null;
    }
    if (rewardVideoEventListener != null) {
      if (rewardVideoEventListener instanceof AdCallback) {
        ((AdCallback) rewardVideoEventListener).onVideoComplete();
      }
      if (mRewardEarned && !mRewardGranted) {
        rewardVideoEventListener.onReward(new RewardItem("", 0));
      }
      rewardVideoEventListener.onAdDismissed();
      rewardVideoEventListener = null;
    }

    if (mBaseStaticaAdsWrapper != null) {
      mBaseStaticaAdsWrapper.destroy();
      mBaseStaticaAdsWrapper = null;
    }
    releaseView();
  }

  @Override public void onStop() {
    super.onStop();
    finish();

  }
}
